package app.handlers;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class ToolbarToggleClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public ToolbarToggleClickListener(ShowPdfActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        ShowPdfActivity drawLayout=this.activity;
        // The offsets are compared exactly. A panel mid-slide matches neither branch and only
        // switches tools. At 0 it closes only if the width slider was already showing.
        if (drawLayout.drawToolsLayout.getTranslationY() == drawLayout.dpToPx(56.0F)) {
            drawLayout.slideLayout(drawLayout.drawToolsLayout, Boolean.valueOf(true));
        } else if (drawLayout.drawToolsLayout.getTranslationY() == drawLayout.dpToPx(0.0F) && drawLayout.widthSeekBar.getVisibility() == 0) {
            drawLayout.slideLayout(drawLayout.drawToolsLayout, Boolean.valueOf(false));
        }
        // In every case the width controls end up shown and the other tool views hidden.
        drawLayout.widthCircleView.setVisibility(View.VISIBLE);
        drawLayout.opacityCircleView.setVisibility(View.GONE);
        drawLayout.widthSeekBar.setVisibility(View.VISIBLE);
        drawLayout.opacitySeekBar.setVisibility(View.GONE);
        drawLayout.colorPalette.setVisibility(View.GONE);
    }
}
