package app.handlers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.SubCategoryActivity;

/**
 * Stores the loaded interstitial on the activity. After a failed load interstitialAd is null, so code
 * using it must check for null.
 */
public final class SubCategoryCallback extends InterstitialAdLoadCallback {
    public final SubCategoryActivity activity;

    public SubCategoryCallback(SubCategoryActivity subCategoryActivity){
        this.activity=subCategoryActivity;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd =interstitialAd;
    }
}
