/*
 * Handles two unrelated clicks, chosen by kind, and casts target to match. Kind 0 sets brown as
 * the drawing color on a ShowPdfActivity, tints both preview circles and marks the brown button as
 * selected. Any other kind acts on a HomeFragment: it shows a hint about the quick-open button
 * while the firstStartFab preference is true or unset, and otherwise reopens the last PDF from
 * saved preferences.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import app.home.FabHintDismissListener;
import app.home.HomeFragment;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * 0 picks the PDF color path and every other value the home path, so target must have the
     * matching type or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                ShowPdfActivity activity=(ShowPdfActivity)this.target;

                // A null theme resolves the plain resource color.
                int color = ResourcesCompat.getColor(activity.getResources(), R.color.color_brown, null);
                activity.drawView.setColor(color);
                activity.opacityCircleView.setColor(color);
                activity.widthCircleView.setColor(color);

                activity.selectColorButton(activity.brownColorButton);
                return;
            }
            default:{
                final HomeFragment fragment=(HomeFragment)this.target;
                // The default is true, so the hint keeps showing until something stores false;
                // this click never writes the flag itself.
                if (fragment.pdfPreferences.getBoolean("firstStartFab", true)) {


                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle("Dear Students Please Note:");
                    builder.setMessage("Use this button to quickly open last PDF you were reading. happy reading....Press the Button Again.");
                    builder.setPositiveButton("ok", new FabHintDismissListener(fragment));
                    builder.create().show();



                } else {

                    Intent intent = new Intent(fragment.getActivity(), ShowPdfActivity.class);

                    // Each read falls back to a default when nothing was saved, for example page 1
                    // and type assets.
                    intent.putExtra("pageNumber", fragment.pdfPreferences.getInt("pdfPage", 1));
                    intent.putExtra("Type", fragment.pdfPreferences.getString("Type", "assets"));
                    intent.putExtra("mainCat", fragment.pdfPreferences.getString("mainCat", "K-12 Digant 100 Marks Solutions गद्य खण्ड"));
                    intent.putExtra("title", fragment.pdfPreferences.getString("title", "CH 1: Indian Civilization & Culture"));
                    intent.putExtra("subTitle", fragment.pdfPreferences.getString("subTitle", "1"));
                    intent.putExtra("pdfName", fragment.pdfPreferences.getString("pdfName", "rprose/1.pdf"));
                    intent.putExtra("showFab", fragment.pdfPreferences.getBoolean("showFab", false));

                    fragment.startActivity(intent);


                }
                return;
            }
        }
    }
    public SwitchClickListener(int kind,Object target){
        this.kind=kind;
        this.target=target;
    }
}
