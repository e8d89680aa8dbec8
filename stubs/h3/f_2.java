// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package h3;

import android.content.Context;

/** AdSize. */
public class f_2 {
    private final int width;
    private final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner size for the current orientation (simple stand-in rule). */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, widthDp >= 728 ? 90 : 50);
    }
}
