// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Nothing to set up in the stand-in. */
public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
