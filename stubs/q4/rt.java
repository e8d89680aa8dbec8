// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package q4;

/** Native ad options (ignored by the stand-in). */
public class rt {
    public rt(int a, boolean b, int c, boolean d, int e, p3.n3_2 videoOptions, boolean g, int h) {
    }
}
