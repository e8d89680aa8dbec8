/*
 * Flips eraser mode on the PDF screen's drawing view and copies it into the paint options and the
 * eraser button's selected state, then closes the tools panel.
 */
package app.handlers;

import android.view.View;

import garvatec.divyanshu.draw.widget.DrawView;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class DrawToggleClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public DrawToggleClickListener(ShowPdfActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        // toggle eraser mode and keep the paint options in sync
        DrawView drawView = activity.drawView;
        // XOR with true flips the flag in place and yields the new value; false becomes true.
        boolean eraserOn = drawView.isEraserOn ^= true;
        drawView.paintOptions.isEraserOn = eraserOn;
        drawView.invalidate();
        activity.eraserButton.setSelected(activity.drawView.isEraserOn);
        activity.slideLayout(activity.drawToolsLayout, false);
    }
}
