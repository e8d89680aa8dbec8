package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import app.home.FabHintDismissListener;
import app.home.HomeFragment;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

/**
 * One listener for two screens: kind picks how target is cast. Kind 0 needs a ShowPdfActivity; any
 * other value needs a HomeFragment, otherwise onClick throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                ShowPdfActivity switchButton=(ShowPdfActivity)this.target;

                // The same brown goes to the drawing, the brush preview and the width circle, so
                // all three always agree before the brown button is marked selected.
                int color = ResourcesCompat.getColor(switchButton.getResources(), R.color.color_brown, null);
                switchButton.drawView.setColor(color);
                switchButton.opacityCircleView.setColor(color);
                switchButton.widthCircleView.setColor(color);

                switchButton.selectColorButton(switchButton.brownColorButton);
                return;
            }
            default:{
                final HomeFragment switchh=(HomeFragment)this.target;
                // A missing key counts as true, so the first press only shows the hint dialog. The
                // PDF opens only once false is stored under "firstStartFab".
                if (switchh.pdfPreferences.getBoolean("firstStartFab", true)) {


                    AlertDialog.Builder builde = new AlertDialog.Builder(switchh.requireContext());
                    builde.setTitle("Dear Students Please Note:");
                    builde.setMessage("Use this button to quickly open last PDF you were reading. happy reading....Press the Button Again.");
                    builde.setPositiveButton("ok", new FabHintDismissListener(switchh));
                    builde.create().show();



                } else {

                    Intent intent = new Intent(switchh.getActivity(), ShowPdfActivity.class);

                    // Each value falls back to a built-in default when nothing was saved, so with
                    // no stored entry the default chapter opens at page 1.
                    intent.putExtra("pageNumber", switchh.pdfPreferences.getInt("pdfPage", 1));
                    intent.putExtra("Type", switchh.pdfPreferences.getString("Type", "assets"));
                    intent.putExtra("mainCat", switchh.pdfPreferences.getString("mainCat", "K-12 Digant 100 Marks Solutions गद्य खण्ड"));
                    intent.putExtra("title", switchh.pdfPreferences.getString("title", "CH 1: Indian Civilization & Culture"));
                    intent.putExtra("subTitle", switchh.pdfPreferences.getString("subTitle", "1"));
                    intent.putExtra("pdfName", switchh.pdfPreferences.getString("pdfName", "rprose/1.pdf"));
                    intent.putExtra("showFab", switchh.pdfPreferences.getBoolean("showFab", false));

                    switchh.startActivity(intent);


                }
                return;
            }
        }
    }
    public SwitchClickListener(int i,Object o){
        this.kind=i;
        this.target=o;
    }
}
