/*
 * Listens for ad load events on behalf of the home fragment. It reacts only to load failures and
 * logs them under the fragment's tag; every other ad event keeps the AdListener default.
 */
package app.home;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

public final class AdLoadFailedListener extends AdListener {
    public final HomeFragment fragment;

    public AdLoadFailedListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The log line joins the message directly after the prefix, with no separator.
        Log.e(fragment.tag, "refreshAd:  onAdFailedToLoad" + loadAdError.getMessage());
        String error =
                String.format(
                        Locale.getDefault(),
                        "domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(),
                        loadAdError.getCode(),
                        loadAdError.getMessage());
    }
}
