// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package h3;

/** VideoOptions; a = start muted. */
public class q_2 {
    public final boolean a;

    public q_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;

        public a_2() {
        }
    }
}
