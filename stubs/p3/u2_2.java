// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

import android.os.RemoteException;

/** Media content: a = source of the video controller delegate, b = VideoController. */
public class u2_2 {
    public a_2 a;
    public h3.p_2 b;

    public interface a_2 {
        Object e() throws RemoteException;
    }
}
