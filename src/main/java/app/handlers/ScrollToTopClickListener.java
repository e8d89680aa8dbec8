/*
 * Jumps the PDF view straight to the first page, index 0; the false argument requests no
 * animation.
 */
package app.handlers;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;

    public ScrollToTopClickListener(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.pdfView.jumpTo(0, false);
    }
}
