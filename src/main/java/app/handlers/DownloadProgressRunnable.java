/*
 * Carries one fixed download percentage into the progress dialog's message, so each update needs a
 * new instance.
 */
package app.handlers;

import android.app.ProgressDialog;


public final class DownloadProgressRunnable implements Runnable {
    public final ProgressDialog dialog;
    public final int percent;

    public DownloadProgressRunnable(ProgressDialog dialog, int downloadPercent) {
        this.dialog=dialog;
        this.percent=downloadPercent;
    }
    @Override
    public final void run() {
        dialog.setMessage("Downloading "+percent+"%");

    }
}
