// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

import android.content.Context;

/** MobileAds: b() = instance, c(..) = initialize (nothing to set up in the stand-in). */
public class o2_2 {
    private static final o2_2 INSTANCE = new o2_2();

    public static o2_2 b() {
        return INSTANCE;
    }

    public void c(Context context, Object listener) {
    }
}
