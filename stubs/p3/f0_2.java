// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

import android.os.RemoteException;

/** AdLoader builder client. */
public class f0_2 {
    private h3.c_2 listener;

    public f0_2() {
    }

    public void s0(q4.a40 nativeListener) throws RemoteException {
    }

    public void S3(q4.rt options) throws RemoteException {
    }

    public void x1(p3_2 adListener) throws RemoteException {
        this.listener = adListener == null ? null : adListener.a;
    }

    public c0_2 a() throws RemoteException {
        return new c0_2(listener);
    }
}
