package app.slider;

import android.content.Intent;
import android.net.Uri;

import app.home.HomeFragment;
import garvatec.denzcoskun.imageslider.interfaces.ItemClickListener;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

/**
 * The slides show the maker's other books: a tap opens the developer's page in the store.
 */
public final class SliderItemClickListener implements ItemClickListener {
    public final HomeFragment fragment;

    public SliderItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.devloper_id))));
    }
}
