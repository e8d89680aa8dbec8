/*
 * Click handler whose behaviour depends on the kind passed at construction, with target cast
 * inside the chosen branch: the PDF activity for kind 0 and an AlertDialog for any other value. A
 * mismatched pair throws ClassCastException when clicked.
 */
package app.handlers;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class ToolsToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolsToggleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // 'kind' 0 closes the drawing mode of the PDF screen; anything else dismisses a dialog.
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ShowPdfActivity activity = (ShowPdfActivity) target;
                // The branch acts only while drawing is visible, so a repeated tap after closing
                // does nothing.
                if (activity.drawView.getVisibility() == View.VISIBLE) {
                    activity.drawView.setVisibility(View.GONE);
                    activity.drawTextView.setVisibility(View.GONE);
                    activity.drawToolsLayout.setVisibility(View.GONE);
                    // Clearing the canvas discards every stroke drawn, so reopening the drawing
                    // mode starts blank.
                    activity.drawView.clearCanvas();
                    activity.floatButton.setVisibility(View.VISIBLE);
                    // The bottom sheet button is restored only when showFab is set; the float
                    // button is restored unconditionally.
                    if (activity.showFab) {
                        activity.bottomSheetButton.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            default:
                ((androidx.appcompat.app.AlertDialog) target).dismiss();
                return;
        }
    }
}
