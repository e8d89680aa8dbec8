/*
 * Handles a tap on a chapter title row: it marks that row selected and redraws the list, then, if
 * the adapter has a listener, jumps the PDF view of the listener's activity to the chapter's page,
 * shows the floating button and dismisses the bottom sheet.
 */
package app.magazine;

import android.view.View;

import app.chapter.ChapterEntry;
import app.handlers.BottomSheetListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class ChapterSelectListener implements View.OnClickListener {
	public final ChapterTitleAdapter adapter;
	public final int position;
	public final ChapterTitleAdapter.TitleViewHolder holder;

	public ChapterSelectListener(ChapterTitleAdapter adapter, ChapterTitleAdapter.TitleViewHolder holder, int position){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override public void onClick(View view) {
		// Selection uses the holder's position at click time, while the entry below is picked by
		// the position captured at bind.
		adapter.selectedPosition = this.holder.getAdapterPosition();
		adapter.notifyDataSetChanged();
		ChapterTitleAdapter.OnTitleClickListener listener = adapter.listener;
		if (listener != null) {
			ChapterEntry entry = adapter.titles.get(position);
			// The listener must be a BottomSheetListener or this cast throws.
			BottomSheetListener sheetListener = (BottomSheetListener) listener;
			ShowPdfActivity activity = sheetListener.activity;
			BottomSheetDialog dialog = sheetListener.sheet;
			activity.floatButton.setVisibility(View.VISIBLE);
			// Pages in the entry are 1-based
			activity.pdfView.jumpTo(entry.page - 1, false);
			dialog.dismiss();
		}
	}
}
