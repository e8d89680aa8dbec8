package app.home;

import android.view.View;

public final class DismissAndStayListener implements View.OnClickListener {
    public final HomeFragment.BackPressCallback parent;

    public DismissAndStayListener(HomeFragment.BackPressCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Opens the store page and calls a() on any stored ad. It keeps the callback flag true and
        // sets adLoaded.
        parent.homeFragment.exitDialog.dismiss();
        HomeFragment.openPlayStore(parent.homeFragment.requireActivity());
        w3.b_2 adItem = parent.homeFragment.adConfig;
        if (adItem != null) {
            adItem.a();
        }
        parent.setEnabled(true);
        parent.homeFragment.adLoaded = true;
    }
}
