/*
 * Shows a long snackbar anchored to the PDF view that confirms a page was bookmarked, using the
 * slide animation instead of the fade.
 */
package app.handlers;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class BookmarkSnackbarTask implements Runnable {
    public final ShowPdfActivity activity;

    public BookmarkSnackbarTask(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Snackbar.make searches upward from pdfView for a parent to attach to, so the view must
        // be in the activity's layout.
        Snackbar snackbar = Snackbar.make(activity.pdfView, "Page Bookmarked!", Snackbar.LENGTH_LONG);
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        snackbar.show();
    }
}
