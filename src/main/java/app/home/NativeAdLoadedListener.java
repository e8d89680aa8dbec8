package app.home;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;

import p3.u2_2;

import q4.ga0;
import q4.z30;

/**
 * Fills the native ad layout once an ad arrives and shows it in container.
 */
public final class NativeAdLoadedListener implements w3.b_2.c_2 {
    public final HomeFragment fragment;
    public final NativeAdView adView;

    public final FrameLayout container;

    public NativeAdLoadedListener(
            HomeFragment frag, NativeAdView adView, FrameLayout container) {
        fragment = frag;
        this.adView = adView;

        this.container = container;
    }


    @Override
    public void a(z30 nativeAd) {
        // Stored on the fragment so the exit dialog listeners can reach the loaded ad.
        fragment.adConfig = nativeAd;
        Log.e(fragment.tag, "refreshAd:  loaded" + nativeAd);
        NativeAdView adView = this.adView;
        ViewGroup container = this.container;

        // Every asset view is registered before any of them is filled. setNativeAd comes only
        // after all of them are set.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        adView.getMediaView().setMediaContent(nativeAd.k());

        // A missing text asset is hidden with INVISIBLE, which keeps its space. A missing icon
        // uses GONE and frees its space.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.l() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.l());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        u2_2 mediaContent = nativeAd.k();

        h3.p_2 videoController = mediaContent.b;

        // A RemoteException is logged and binding continues, so the ad view is still attached.
        try {
            if (mediaContent.a.e() != null) {
                videoController.b(mediaContent.a.e());
            }
        } catch (RemoteException e) {
            ga0.e("Exception occurred while getting video controller", e);
        }

        boolean hasVideoContent = false;

        // The check is done under the controller's own lock.
        synchronized (videoController.a) {
            if (videoController.b != null) {
                hasVideoContent = true;
            }
        }

        // NoOpAdListener is attached only when video content is present.
        if (hasVideoContent) {
            videoController.a(new NoOpAdListener());
        }

        // Old children are removed first so the container holds only this ad view.
        container.removeAllViews();
        container.addView(adView);
    }
}
