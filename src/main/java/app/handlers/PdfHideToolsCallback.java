/*
 * Called by the PDF viewer when a document finishes loading; it syncs the activity's reading
 * progress and then hides the loading progress bar.
 */
package app.handlers;

import android.view.View;

import garvatec.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class PdfHideToolsCallback implements OnLoadCompleteListener {
    public final ShowPdfActivity activity;

    public PdfHideToolsCallback(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadComplete(int nbPages) {
        // Syncing here covers the first page shown, before any page change is reported.
        activity.syncReadingProgress();
        activity.progressBar.setVisibility(View.GONE);
    }
}
