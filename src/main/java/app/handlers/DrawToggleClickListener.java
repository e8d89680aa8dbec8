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
        ShowPdfActivity drawButton=this.activity;
        // toggle eraser mode and keep the paint options in sync
        DrawView drawView = drawButton.drawView;
        // "^= true" flips the flag and yields the new value. Copying it into paintOptions keeps
        // new strokes in step with the button state.
        boolean eraserOn = drawView.isEraserOn ^= true;
        drawView.paintOptions.isEraserOn = eraserOn;
        drawView.invalidate();
        drawButton.eraserButton.setSelected(drawButton.drawView.isEraserOn);
        // The tools panel slides closed after every toggle, whichever mode is now on.
        drawButton.slideLayout(drawButton.drawToolsLayout, Boolean.valueOf(false));
    }
}
