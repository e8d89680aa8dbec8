/*
 * Handles a dialog button by setting the firstStartFab preference to false, saved asynchronously
 * through apply, and then closing the dialog.
 */
package app.home;

import android.content.DialogInterface;

public final class FabHintDismissListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public FabHintDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.pdfPreferences.edit().putBoolean("firstStartFab", false).apply();
        dialog.dismiss();
    }
}
