// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package androidx.fragment.app;

/** FullScreenContentCallback: i() = ad dismissed, m(..) = ad failed to show. */
public abstract class w_2 {
    public void i() {
    }

    public void m(h3.a_2 adError) {
    }
}
