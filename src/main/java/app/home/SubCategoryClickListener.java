/*
 * Opens SubCategoryActivity for a data item once an interstitial ad is dismissed or fails to show,
 * so navigation happens in both cases.
 */
package app.home;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.magazine.DataItem;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.SubCategoryActivity;

public final class SubCategoryClickListener extends FullScreenContentCallback {

    public final HomeFragment fragment;
    public final DataItem item;

    public SubCategoryClickListener(final HomeFragment fragment, final DataItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(fragment.requireActivity(), SubCategoryActivity.class);
        // The item's title, not its type field, travels under the Type key.
        intent.putExtra("Type", item.title);
        fragment.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // This is the same launch as on dismissal.
        Intent intent = new Intent(fragment.requireActivity(), SubCategoryActivity.class);
        intent.putExtra("Type", item.title);
        fragment.startActivity(intent);
    }
}
