// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package h3;

/** VideoController: a = lock, b = video delegate (null when there is no video). */
public class p_2 {
    public final Object a = new Object();
    public Object b;

    public void b(Object delegate) {
        synchronized (a) {
            b = delegate;
        }
    }

    /** No video plays in the stand-in, so the callbacks are never called. */
    public void a(a_2 callbacks) {
    }

    public abstract static class a_2 {
        /** video ended */
        public void a() {
        }
    }
}
