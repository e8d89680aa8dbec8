package navigation;

import android.view.View;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

/**
 * The toolbar's navigation button: the same as Back, so the open document is saved as last read.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final ShowPdfActivity activity;
    public final int kind;

    public NavigationClickListener(ShowPdfActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
