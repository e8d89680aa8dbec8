// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package w3;

/** NativeAd. */
public abstract class b_2 {
    /** destroy */
    public abstract void a();

    /** Called when a native ad has loaded (never, in the stand-in). */
    public interface c_2 {
        void a(q4.z30 ad);
    }
}
