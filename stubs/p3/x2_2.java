// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

/** Fallback loader client with no listener. */
public class x2_2 extends c0_2 {
    public x2_2(y2_2 inner) {
        super(null);
    }
}
