// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package h3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** AdLoader. */
public class d_2 {
    private final p3.c0_2 client;

    public d_2(Context context, p3.c0_2 client) {
        this.client = client;
    }

    /** loadAd: never fills; the client's AdListener (if any) gets c(..) on the main looper. */
    public void a(AdRequest request) {
        final c_2 listener = client == null ? null : client.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.c(
                    new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
        }
    }

    /** AdLoader.Builder. */
    public static class a_2 {
        public final p3.f0_2 b = new p3.f0_2();
        private final Context context;

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public d_2 a() {
            try {
                return new d_2(context, b.a());
            } catch (RemoteException e) {
                return new d_2(context, new p3.x2_2(new p3.y2_2()));
            }
        }
    }
}
