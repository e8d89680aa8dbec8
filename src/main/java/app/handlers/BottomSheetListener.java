/*
 * Keeps the PDF screen and its bottom sheet dialog together for chapter title clicks. It declares
 * no methods of its own, only these two fields.
 */
package app.handlers;

import app.magazine.ChapterTitleAdapter;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class BottomSheetListener implements ChapterTitleAdapter.OnTitleClickListener {
    public final ShowPdfActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public BottomSheetListener(ShowPdfActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialogFragment) {
        this.activity = activity;
        this.sheet = bottomSheetDialogFragment;
    }
}
