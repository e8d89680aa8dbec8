/*
 * Stores the result of an interstitial ad load on the home fragment: the loaded ad on success, or
 * null on failure.
 */
package app.home;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdCallback extends InterstitialAdLoadCallback {
    public final HomeFragment fragment;

    public AdCallback(final HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        fragment.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError e) {

        // Clearing the field means no previously loaded ad stays stored after a failed load.
        fragment.interstitialAd = null;
    }
}
