package password;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

/**
 * The colour tool: shows the colour palette and hides the width and opacity controls, sliding the
 * panel open or shut as the width and opacity tools do.
 */
public final class ColorToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final ShowPdfActivity activity;

    public ColorToggleClickListener(int kind, ShowPdfActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.drawToolsLayout.getTranslationY() == activity.dpToPx(56.0F)) {
            activity.slideLayout(activity.drawToolsLayout, true);
        } else if (activity.drawToolsLayout.getTranslationY() == activity.dpToPx(0.0F)
                && activity.colorPalette.getVisibility() == View.VISIBLE) {
            activity.slideLayout(activity.drawToolsLayout, false);
        }
        activity.widthCircleView.setVisibility(View.GONE);
        activity.opacityCircleView.setVisibility(View.GONE);
        activity.widthSeekBar.setVisibility(View.GONE);
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.colorPalette.setVisibility(View.VISIBLE);
    }
}
