// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package q4;

import android.util.Log;

/** Ads logging. */
public class ga0 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
