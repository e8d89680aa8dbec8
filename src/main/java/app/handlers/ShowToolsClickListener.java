/*
 * Shows the activity's recycler view and hides the PDF slider button, swapping one control for the
 * other; this class does not reverse the swap.
 */
package app.handlers;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class ShowToolsClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public ShowToolsClickListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.pdfSliderButton.setVisibility(View.GONE);
    }
}
