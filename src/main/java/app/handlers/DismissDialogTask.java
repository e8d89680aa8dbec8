/*
 * Dismisses a progress dialog only while it is still showing; PdfDownloadTask posts it after a
 * failed download.
 */
package app.handlers;

import android.app.ProgressDialog;

public final class DismissDialogTask implements Runnable {
    public final ProgressDialog dialog;

    public DismissDialogTask(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
