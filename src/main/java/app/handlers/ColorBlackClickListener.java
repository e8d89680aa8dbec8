/*
 * Applies the black colour resource to the drawing view and both preview circles, then passes the
 * black button to selectColorButton to mark it chosen. The five sibling listeners differ only in
 * colour resource and button.
 */
package app.handlers;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class ColorBlackClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public ColorBlackClickListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null theme resolves the colour without theme attributes, which a plain colour resource
        // does not need.
        int color = ResourcesCompat.getColor(activity.getResources(), R.color.color_black, null);
        activity.drawView.setColor(color);
        activity.opacityCircleView.setColor(color);
        activity.widthCircleView.setColor(color);
        activity.selectColorButton(activity.blackColorButton);
    }
}
