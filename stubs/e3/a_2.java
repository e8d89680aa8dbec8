// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package e3;

/** f(..) = set request configuration. */
public class a_2 {
    private static h3.n_2 configuration;

    public static void f(h3.n_2 config) {
        configuration = config;
    }
}
