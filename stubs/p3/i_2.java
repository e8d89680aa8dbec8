// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package p3;

import android.content.Context;

public class i_2 {
    public i_2(m_2 clientFactory, Context context, String adUnitId, q4.i10 adapterCreator) {
    }

    public f0_2 d(Context context, boolean z) {
        return new f0_2();
    }
}
