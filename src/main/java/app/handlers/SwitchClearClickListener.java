package app.handlers;

import android.view.View;

import app.home.HomeFragment;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

/**
 * Kind 0 undoes the last stroke on a ShowPdfActivity and closes the tools panel. Any other kind
 * expects a HomeFragment.BackPressCallback and only dismisses its exit dialog.
 */
public final class SwitchClearClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                ShowPdfActivity activity=(ShowPdfActivity)this.target;
                activity.drawView.undo();
                activity.slideLayout(activity.drawToolsLayout, false);
                return;
            }
            default:{
                ((HomeFragment.BackPressCallback)this.target).homeFragment.exitDialog.dismiss();
                return;
            }
        }
    }
    public SwitchClearClickListener(int kind,Object target){
        this.kind=kind;
        this.target=target;
    }
}
