/*
 * Forwards the opacity seek bar's progress to both the drawing view and the opacity preview
 * circle, keeping the preview in step with the stroke alpha; touch start and stop do nothing.
 */
package app.handlers;

import android.widget.SeekBar;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ShowPdfActivity activity;

    public AlphaSeekBarListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed through unchanged, so the seek bar's configured range decides the
        // alpha range.
        activity.drawView.setAlpha(progress);
        activity.opacityCircleView.setAlpha(progress);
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
