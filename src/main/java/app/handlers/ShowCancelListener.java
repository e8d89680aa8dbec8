/*
 * Makes the PDF screen's floating button visible again when a dialog is cancelled, for example by
 * the back key or an outside touch; a plain dismiss does not trigger it.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class ShowCancelListener implements DialogInterface.OnCancelListener {
    public final ShowPdfActivity activity;

    public ShowCancelListener(ShowPdfActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.floatButton.setVisibility(View.VISIBLE);
    }
}
