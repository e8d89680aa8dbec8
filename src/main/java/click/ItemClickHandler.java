package click;

import android.view.View;

import app.home.HomeItemListener;
import app.home.HomeFragment;
import app.home.SubCategoryClickListener;
import app.magazine.DataItem;
import app.magazine.DataItemAdapter;

/**
 * A tap on a book row: a loaded interstitial is shown first and the book opens when it closes;
 * without one the book opens at once.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final DataItemAdapter adapter;
    public final DataItem item;

    public ItemClickHandler(int kind, DataItemAdapter adapter, DataItem item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = ((HomeItemListener) adapter.listener).fragment;
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd.show(fragment.requireActivity());
            fragment.interstitialAd.setFullScreenContentCallback(new SubCategoryClickListener(fragment, item));
        } else {
            new SubCategoryClickListener(fragment, item).onAdDismissedFullScreenContent();
        }
    }
}
