/*
 * Receives a loaded native ad for one DataItemAdapter ad row and shows it in that row's template.
 * A fresh TemplateStyle is applied before the ad is passed in. The holder must be a
 * DataItemAdapter.DataAdHolder, because the callback casts it without a check.
 */
package app.magazine;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;

import style.TemplateStyle;

public final class DataNativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final RecyclerView.ViewHolder holder;

    public DataNativeAdCallback(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(R.color.bgColor);
        TemplateStyle styles = new TemplateStyle();
        ((DataItemAdapter.DataAdHolder) holder).template.setStyles(styles);
        ((DataItemAdapter.DataAdHolder) holder).template.setNativeAd(nativeAd);
    }
}
