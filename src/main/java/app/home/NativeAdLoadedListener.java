/*
 * Fills a native ad view from a newly loaded ad and shows it in a container. The ad is stored on
 * the fragment, where the exit dialog listeners later destroy it. Each asset view is then mapped
 * by id; assets the ad provides are filled in and missing ones are hidden. Finally the ad is
 * registered on the view, a video callback is attached when there is video, and the view replaces
 * the container's contents.
 */
package app.home;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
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
    public void onNativeAdLoaded(NativeAd nativeAd) {
        fragment.nativeAd = nativeAd;
        Log.e(fragment.tag, "refreshAd:  loaded" + nativeAd);

        // Asset views are registered by id before setNativeAd, so the SDK knows each asset's view.
        // The layout must hold all nine ids, since every one is dereferenced below.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The headline and media are set unconditionally; each other asset is checked for null.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body, call to action, price, store, rating or advertiser becomes INVISIBLE and
        // keeps its space; only the icon uses GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating comes as a Double and is narrowed to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset is bound, so the view is tied to this ad for impressions and
        // clicks.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // The callback is attached only when the media holds a video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new NoOpAdListener());
        }

        // Clearing first keeps repeated loads from stacking views, and detaches adView if it is
        // already here, since adding a view that still has a parent throws.
        container.removeAllViews();
        container.addView(adView);
    }
}
