package app.handlers;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

/**
 * Callback that syncs reading progress, then hides the progress bar.
 */
public final class PdfHideToolsCallback implements v7.d_2 {
    public final ShowPdfActivity activity;

    public PdfHideToolsCallback(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.syncReadingProgress();
        activity.progressBar.setVisibility(View.GONE);
    }
}
