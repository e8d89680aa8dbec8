/*
 * Closes the download progress dialog, then opens the cached PDF whose key joins the screen's main
 * category, title and subtitle with underscores.
 */
package app.handlers;

import android.app.ProgressDialog;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class DismissProgressRunnable implements Runnable {
    public final ShowPdfActivity activity;
    public final ProgressDialog dialog;

    public DismissProgressRunnable(ShowPdfActivity activity, ProgressDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public final void run() {
        dialog.dismiss();
        // For example, category Algebra, title Ch1 and subtitle 2 give Algebra_Ch1_2.
        activity.openCachedPdf(activity.mainCategory + "_" + activity.title + "_" + activity.subTitle);

    }
}
