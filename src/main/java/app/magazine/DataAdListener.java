/*
 * Hides a DataItemAdapter ad row's template when its native ad request fails, so the failed slot
 * takes no layout space; the holder must be a DataAdHolder, since the callback casts it.
 */
package app.magazine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class DataAdListener extends AdListener {
    public final RecyclerView.ViewHolder holder;

    public DataAdListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    // Hides the ad template when the ad fails to load.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        ((DataItemAdapter.DataAdHolder) holder).template.setVisibility(View.GONE);
    }
}
