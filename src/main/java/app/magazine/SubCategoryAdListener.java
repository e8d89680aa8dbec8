/*
 * Hides a SubCategoryAdapter ad row's template when its native ad request fails, so the failed
 * slot takes no layout space; the holder must be a SubCategoryAdHolder, since it is cast
 * unchecked.
 */
package app.magazine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class SubCategoryAdListener extends AdListener {
    public final RecyclerView.ViewHolder holder;

    public SubCategoryAdListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    // Hides the ad template when the ad fails to load.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        ((SubCategoryAdapter.SubCategoryAdHolder) holder).template.setVisibility(View.GONE);
    }
}
