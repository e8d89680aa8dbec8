/*
 * On a long press, wipes the drawing canvas of the PDF screen and slides the drawing tools panel
 * closed.
 */
package app.handlers;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class ClearDrawLongClickListener implements View.OnLongClickListener {
    public final ShowPdfActivity activity;

    public ClearDrawLongClickListener(ShowPdfActivity activity) {
        this.activity=activity;
    }
    @Override
    public final boolean onLongClick(View view) {
        activity.drawView.clearCanvas();
        activity.slideLayout(activity.drawToolsLayout, false);
        // Returning true marks the long press as handled, so no click follows it.
        return true;
    }
}
