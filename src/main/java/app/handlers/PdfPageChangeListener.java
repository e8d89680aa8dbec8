package app.handlers;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class PdfPageChangeListener implements v7.f_2 {
    public final ShowPdfActivity activity;

    public PdfPageChangeListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int page, int pageCount) {
        // 'page' is zero-based and shown one-based, e.g. page 0 of 20 reads "1/20".
        activity.currentPage = page;
        activity.getSupportActionBar().setTitle((page + 1) + "/" + pageCount);

        // Progress is synced only once the menu exists.
        if (activity.menuCreated) {
            activity.syncReadingProgress();
        }
    }
}
