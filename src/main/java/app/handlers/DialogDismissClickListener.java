/*
 * Closes the dialog whichever button was pressed; it holds no state, so one instance can serve
 * several dialogs.
 */
package app.handlers;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
