package app.handlers;

import android.view.View;

import app.home.HomeFragment;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

/**
 * Kind 0 redoes the last stroke on a ShowPdfActivity. Any other kind expects a
 * HomeFragment.BackPressCallback.
 */
public final class SwitchActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                ShowPdfActivity activity=(ShowPdfActivity)this.target;
                activity.drawView.redo();
                activity.slideLayout(activity.drawToolsLayout, false);
                return;
            }
            default:{
                final HomeFragment.BackPressCallback callback=(HomeFragment.BackPressCallback)this.target;
                // The exit dialog is closed before the store is opened.
                callback.homeFragment.exitDialog.dismiss();
                HomeFragment.openPlayStore(callback.homeFragment.requireActivity());
                // nativeAd may be null; it is destroyed only when present.
                if (callback.homeFragment.nativeAd != null) {
                    callback.homeFragment.nativeAd.destroy();
                }
                // Both flags are set to true even when nativeAd is null.
                callback.setEnabled(true);
                callback.homeFragment.adLoaded=true;
                return;
            }
        }
    }
    public SwitchActionClickListener(int kind,Object target){
        this.kind=kind;
        this.target=target;
    }
}
