/*
 * Applies the width seek bar's progress as both the drawing stroke width and the radius of the
 * width preview circle, keeping the two equal; touch start and stop do nothing.
 */
package app.handlers;

import android.widget.SeekBar;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class StrokeWidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ShowPdfActivity activity;

    public StrokeWidthSeekBarListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The int progress becomes the float width directly, so progress 12 gives width 12 and
        // radius 12 with no unit scaling.
        float width = progress;
        activity.drawView.setStrokeWidth(width);
        activity.widthCircleView.setCircleRadius(width);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No-op
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // No-op
    }
}
