// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package h3;

/** AdError: a = code, b = message, c = domain. */
public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
