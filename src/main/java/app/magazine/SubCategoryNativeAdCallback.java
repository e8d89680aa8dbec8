package app.magazine;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;

import q4.z30;

import style.TemplateStyle;

/**
 * The holder must be a SubCategoryAdHolder, because the cast below throws ClassCastException for
 * any other holder type.
 */
public final class SubCategoryNativeAdCallback implements w3.b_2.c_2 {
    public final RecyclerView.ViewHolder holder;

    public SubCategoryNativeAdCallback(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void a(z30 nativeAd) {
        // colorDrawable is not passed on. Only a default TemplateStyle reaches the template, and
        // it is set before the ad.
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(R.color.bgColor);
        TemplateStyle styles = new TemplateStyle();
        ((SubCategoryAdapter.SubCategoryAdHolder) holder).template.setStyles(styles);
        ((SubCategoryAdapter.SubCategoryAdHolder) holder).template.setNativeAd(nativeAd);
    }
}
