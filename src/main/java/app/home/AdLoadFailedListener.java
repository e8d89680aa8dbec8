package app.home;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

public final class AdLoadFailedListener extends h3.c_2 {
    public final HomeFragment fragment;

    public AdLoadFailedListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void c(LoadAdError loadAdError) {
        Log.e(fragment.tag, "refreshAd:  onAdFailedToLoad" + loadAdError.b);
        String error =
                String.format(
                        Locale.getDefault(),
                        "domain: %s, code: %d, message: %s",
                        loadAdError.c,
                        loadAdError.a,
                        loadAdError.b);
    }
}
