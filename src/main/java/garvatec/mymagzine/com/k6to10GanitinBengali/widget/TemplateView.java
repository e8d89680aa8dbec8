/*
 * Inflates the ad_unified layout into itself when built from XML, and, given a loaded NativeAd,
 * puts its headline into the headline text and binds the ad to the NativeAdView.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import style.TemplateStyle;

/**
 * The inline native-ad row: the ad_unified layout, filled from a loaded ad.
 */
public class TemplateView extends FrameLayout {
    public TemplateStyle styles;
    public final NativeAdView adView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent but not attaching gives the inflated view layout params from the
        // frame; addView then adds it.
        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, this, false);
        addView(adView);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        // The headline view is registered with the ad view before setNativeAd binds the ad to it.
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
    }
}
