// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

public class o_2 {
    public static final o_2 f = new o_2();
    public final m_2 b = new m_2();
}
