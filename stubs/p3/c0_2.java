// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

/** Loader client handed to h3.d_2; holds the AdListener, may be null. */
public class c0_2 {
    public final h3.c_2 listener;

    public c0_2(h3.c_2 listener) {
        this.listener = listener;
    }
}
