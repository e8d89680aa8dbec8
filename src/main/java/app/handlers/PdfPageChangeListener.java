/*
 * Keeps the activity's current page in step with the viewer and shows it in the action bar as
 * one-based, e.g. page index 4 of 10 shows "5/10".
 */
package app.handlers;

import garvatec.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class PdfPageChangeListener implements OnPageChangeListener {
    public final ShowPdfActivity activity;

    public PdfPageChangeListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        activity.currentPage = page;
        activity.getSupportActionBar().setTitle((page + 1) + "/" + pageCount);

        // syncReadingProgress is skipped until menuCreated is set.
        if (activity.menuCreated) {
            activity.syncReadingProgress();
        }
    }
}
