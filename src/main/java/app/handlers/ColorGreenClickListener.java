/*
 * Applies the green colour resource to the drawing view and to both preview circles, keeping them
 * matched, and then passes the green button to selectColorButton to show it as selected.
 */
package app.handlers;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class ColorGreenClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public ColorGreenClickListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The colour is read once and reused for all three views so they receive exactly the same
        // value.
        int color = ResourcesCompat.getColor(activity.getResources(), R.color.color_green, null);
        activity.drawView.setColor(color);
        activity.opacityCircleView.setColor(color);
        activity.widthCircleView.setColor(color);
        activity.selectColorButton(activity.greenColorButton);
    }
}
