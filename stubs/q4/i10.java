// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package q4;

public class i10 {
    public i10() {
    }
}
