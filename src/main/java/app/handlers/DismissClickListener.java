/*
 * Closes the given alert dialog when the bound view is clicked. The view is ignored, so one
 * instance can serve any button.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;


public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog){
        this.dialog=alertDialog;
    }
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
