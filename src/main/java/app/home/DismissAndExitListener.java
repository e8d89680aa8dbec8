package app.home;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

public final class DismissAndExitListener implements View.OnClickListener {
    public final HomeFragment.BackPressCallback parent;

    public DismissAndExitListener(HomeFragment.BackPressCallback parent) {
        this.parent = parent;
    }




    @Override
    public void onClick(View view) {
        // Dismisses the dialog and destroys any stored ad. The callback flag is cleared before
        // the activity finishes.
        parent.homeFragment.exitDialog.dismiss();
        NativeAd adItem = parent.homeFragment.nativeAd;
        if (adItem != null) {
            adItem.destroy();
        }
        parent.setEnabled(false);
        parent.homeFragment.requireActivity().finish();
    }
}
