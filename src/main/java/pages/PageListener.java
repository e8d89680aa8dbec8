package pages;

import android.util.Log;

import garvatec.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

/**
 * Told when the viewer cannot open the document or one of its pages.
 */
public final class PageListener implements OnPageErrorListener {
    public final ShowPdfActivity activity;

    public PageListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("PageListener", "Cannot load page " + (page + 1) + " of " + activity.subTitle, t);
    }
}
