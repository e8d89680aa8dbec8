// Stand-in for Google Mobile Ads (not the real SDK): never fills, only what the app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private p3.u2_2 mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(p3.u2_2 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
