// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package h3;

import com.google.android.gms.ads.LoadAdError;

/** AdListener: c(..) = ad failed to load. */
public abstract class c_2 {
    public void c(LoadAdError error) {
    }
}
