// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

/** Wraps the AdListener. */
public class p3_2 {
    public final h3.c_2 a;

    public p3_2(h3.c_2 listener) {
        this.a = listener;
    }
}
