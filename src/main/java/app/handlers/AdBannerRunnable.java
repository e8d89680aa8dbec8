/*
 * Builds a fresh AdView, makes it the container's only child, sizes it as an anchored adaptive
 * banner for the current orientation, then requests an ad. The width comes from the container, or
 * from the screen when the container reports zero, and is converted to density-independent units.
 */
package app.handlers;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

/**
 * Loads the adaptive banner into a screen's banner container; each screen posts it on that
 * container.
 */
public final class AdBannerRunnable implements Runnable {
    public final Activity activity;
    public final ViewGroup container;
    /**
     * Uses the activity's adView field as the container, so that field must already be set when
     * this is constructed.
     */
    public AdBannerRunnable(ShowPdfActivity showPdfActivity){
        this.activity=showPdfActivity;
        this.container=showPdfActivity.adView;
    }

    public AdBannerRunnable(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void run() {
        AdView adView =new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.Banner));
        // Clearing first keeps repeated runs from stacking banners.
        container.removeAllViews();
        container.addView(adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = container.getWidth();
        // container not laid out yet: fall back to the screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Adaptive sizes take dp; for example, 1080 px at density 2.625 gives 411 dp after
        // truncation.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        adView.loadAd(new AdRequest.Builder().build());

    }
}
