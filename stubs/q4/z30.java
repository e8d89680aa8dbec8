// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package q4;

import android.graphics.drawable.Drawable;

/** Loaded native ad (never created by the stand-in). */
public abstract class z30 extends w3.b_2 {
    /** icon image */
    public a_2 c;

    public abstract String e();

    public abstract String c();

    public abstract String d();

    public abstract String l();

    public abstract String i();

    public abstract String b();

    public abstract Double h();

    public abstract p3.u2_2 k();

    /** Native ad image. */
    public static class a_2 {
        public Drawable b;
    }
}
