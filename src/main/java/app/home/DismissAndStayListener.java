package app.home;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

public final class DismissAndStayListener implements View.OnClickListener {
    public final HomeFragment.BackPressCallback parent;

    public DismissAndStayListener(HomeFragment.BackPressCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Opens the store page and destroys any stored ad. It keeps the callback flag true and
        // sets adLoaded.
        parent.homeFragment.exitDialog.dismiss();
        HomeFragment.openPlayStore(parent.homeFragment.requireActivity());
        NativeAd adItem = parent.homeFragment.nativeAd;
        if (adItem != null) {
            adItem.destroy();
        }
        parent.setEnabled(true);
        parent.homeFragment.adLoaded = true;
    }
}
