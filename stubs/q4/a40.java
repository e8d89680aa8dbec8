// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package q4;

/** Wraps the native-ad-loaded listener. */
public class a40 {
    public final w3.b_2.c_2 a;

    public a40(w3.b_2.c_2 listener) {
        this.a = listener;
    }
}
