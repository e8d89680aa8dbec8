// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

public class y2_2 {
    public y2_2() {
    }
}
