/*
 * Handles clicks for three unrelated views, choosing the branch by the integer kind given at
 * construction and acting on target. Because target is stored as Object and cast inside each
 * branch, the caller must pair each kind with the matching type: an AlertDialog for 0, the PDF
 * activity for 1, and the home fragment's back-press callback for any other value; a mismatched
 * pair throws ClassCastException on the click.
 */
package app.handlers;

import android.view.View;

import app.home.HomeFragment;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // 'kind' selects the action: 0 dismisses a dialog, 1 switches the drawing tools
    // to the opacity controls, anything else dismisses the fragment's dialog.
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((androidx.appcompat.app.AlertDialog) target).dismiss();
                return;
            case 1: {
                ShowPdfActivity activity = (ShowPdfActivity) target;
                // The panel is slid with true when its offset equals 56dp, and with false when it
                // is at 0 and the opacity bar is already visible, so tapping the opacity tool
                // again toggles the panel rather than only switching the controls.
                if (activity.drawToolsLayout.getTranslationY() == activity.dpToPx(56.0F)) {
                    activity.slideLayout(activity.drawToolsLayout, true);
                } else if (activity.drawToolsLayout.getTranslationY() == activity.dpToPx(0.0F)
                        && activity.opacitySeekBar.getVisibility() == View.VISIBLE) {
                    activity.slideLayout(activity.drawToolsLayout, false);
                }
                activity.widthCircleView.setVisibility(View.GONE);
                activity.opacityCircleView.setVisibility(View.VISIBLE);
                activity.widthSeekBar.setVisibility(View.GONE);
                activity.opacitySeekBar.setVisibility(View.VISIBLE);
                activity.colorPalette.setVisibility(View.GONE);
                return;
            }
            default:
                ((HomeFragment.BackPressCallback) target).homeFragment.exitDialog.dismiss();
                return;
        }
    }
}
