/*
 * Shows the stroke width controls in the drawing tools panel, hides the opacity and color
 * controls, and toggles the panel: at a 56 dp offset it slides in, and at 0 dp with the width bar
 * visible it slides out.
 */
package app.handlers;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class WidthToolClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public WidthToolClickListener(ShowPdfActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void onClick(View view) {
        // These are exact float comparisons, so only the two resting offsets match; at any other
        // offset only the visibility changes.
        if (activity.drawToolsLayout.getTranslationY() == activity.dpToPx(56.0F)) {
            activity.slideLayout(activity.drawToolsLayout, true);
        } else if (activity.drawToolsLayout.getTranslationY() == activity.dpToPx(0.0F) && activity.widthSeekBar.getVisibility() == View.VISIBLE) {
            activity.slideLayout(activity.drawToolsLayout, false);
        }
        activity.widthCircleView.setVisibility(View.VISIBLE);
        activity.opacityCircleView.setVisibility(View.GONE);
        activity.widthSeekBar.setVisibility(View.VISIBLE);
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.colorPalette.setVisibility(View.GONE);
    }
}
