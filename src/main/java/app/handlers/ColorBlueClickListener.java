/*
 * Applies the blue colour resource to the drawing stroke and to the opacity and width previews,
 * then hands the blue button to selectColorButton so the activity can mark it as the current
 * choice.
 */
package app.handlers;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class ColorBlueClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public ColorBlueClickListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // ResourcesCompat.getColor with a null theme reads the resource value directly and works
        // across API levels.
        int color = ResourcesCompat.getColor(activity.getResources(), R.color.color_blue, null);
        activity.drawView.setColor(color);
        activity.opacityCircleView.setColor(color);
        activity.widthCircleView.setColor(color);
        activity.selectColorButton(activity.blueColorButton);
    }
}
