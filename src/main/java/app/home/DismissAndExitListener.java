package app.home;

import android.view.View;

public final class DismissAndExitListener implements View.OnClickListener {
    public final HomeFragment.BackPressCallback parent;

    public DismissAndExitListener(HomeFragment.BackPressCallback parent) {
        this.parent = parent;
    }




    @Override
    public void onClick(View view) {
        // Dismisses the dialog and calls a() on any stored ad. The callback flag is cleared before
        // the activity finishes.
        parent.homeFragment.exitDialog.dismiss();
        w3.b_2 adItem = parent.homeFragment.adConfig;
        if (adItem != null) {
            adItem.a();
        }
        parent.setEnabled(false);
        parent.homeFragment.requireActivity().finish();
    }
}
