/*
 * Builds and shows the section picker for the PDF screen: a bottom sheet whose page-numbered
 * entries come from a hard-coded table keyed by the chapter title. A new adapter is stored on the
 * activity, the entry covering the current page is preselected, taps go to BottomSheetListener and
 * cancelling goes to ShowCancelListener. The floating button is hidden as the sheet opens.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.magazine.ChapterTitleAdapter;
import app.chapter.ChapterEntry;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

import java.util.ArrayList;

public final class ChapterPickerClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public ChapterPickerClickListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    // Shows a bottom sheet listing the sections of the current chapter and
    // highlights the one containing the current page.
    @Override
    public final void onClick(View v) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);

        dialog.setCancelable(true);
        dialog.setTitle("Choose title");
        dialog.setDismissWithAnimation(true);

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );

        // Inflated with no parent and attachToRoot false, since the dialog itself becomes the
        // container through setContentView.
        View view = layoutInflater.inflate(R.layout.layout_bottom_sheet, null, false);
        dialog.setContentView(view);

        MaterialTextView titleTextView = view.findViewById(R.id.title);
        titleTextView.setText(activity.title);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        ArrayList<ChapterEntry> entries = new ArrayList<>();

        // Titles are matched ignoring case; a title matching neither branch leaves the list empty,
        // so the sheet shows no entries and nothing is preselected.
        if (activity.title.equalsIgnoreCase("Ch-1 Relation")) {
            // Each number is the one-based page where a section starts, and it is compared with
            // currentPage + 1 in the loop below.
            ArrayList<ChapterEntry> entryList = new ArrayList<>();
            entryList.add(new ChapterEntry(1, "Ex-1.1"));
            entryList.add(new ChapterEntry(12, "Ex-1.2"));
            entryList.add(new ChapterEntry(28, "Ex-1.3"));
            entryList.add(new ChapterEntry(41, "Ex-1.4"));
            entryList.add(new ChapterEntry(52, "Ex-1.5"));
            entryList.add(new ChapterEntry(66, "Proyog"));

            entries.addAll(entryList);

        }else if (activity.title.equalsIgnoreCase("Ch-2 সরল সুদকষা")) {
            ArrayList<ChapterEntry> entryList = new ArrayList<>();
            entryList.add(new ChapterEntry(1, "CH-2"));
            entryList.add(new ChapterEntry(17, "Proyog"));

            entries.addAll(entryList);
        }

        // A fresh adapter replaces the activity's previous one on every open, so
        // activity.chapterAdapter always refers to the most recently built sheet.
        activity.chapterAdapter = new ChapterTitleAdapter(entries);
        recyclerView.setAdapter(activity.chapterAdapter);

        // Selects the last entry that starts at or before the current page, e.g. page index 11
        // (page 12) and page index 20 (page 21) both select 'Ex-1.2'.
        for (ChapterEntry entry : entries) {
            // Entries must be in ascending page order because each later match overwrites the
            // selection; on the first page only the first entry, page 1, matches.
            if (activity.currentPage + 1 >= entry.page) {
                activity.chapterAdapter.selectedPosition = entries.indexOf(entry);
                activity.chapterAdapter.refresh();
            }
        }

        dialog.setOnCancelListener(new ShowCancelListener(activity));
        // The listener receives the dialog as well as the activity, and is attached before show so
        // taps are routed from the first display.
        activity.chapterAdapter.listener = new BottomSheetListener(activity, dialog);
        dialog.show();

        activity.floatButton.setVisibility(View.GONE);
    }
}
