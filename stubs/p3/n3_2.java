// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

/** Video options (ignored by the stand-in). */
public class n3_2 {
    public n3_2(h3.q_2 options) {
    }
}
