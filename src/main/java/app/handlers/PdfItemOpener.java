/*
 * Opens the chosen chapter in the PDF screen once an interstitial is over. After a dismissal it
 * first starts loading the next interstitial; if the ad fails to show, the chapter opens at once
 * with no new load. Both paths build the same intent from the item at the stored position, copying
 * its type, title, PDF name, subtitle and fab flag.
 */
package app.handlers;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import magazine.SubCategoryItem;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.SubCategoryActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class PdfItemOpener extends FullScreenContentCallback {
    public final SubCategoryActivity activity;
    public final int position;
    @Override
    public final void onAdDismissedFullScreenContent(){
        // preload the next interstitial before opening the chapter
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result reaches activity.interstitialAd later through SubCategoryCallback. The chapter
        // below opens without waiting for the load.
        InterstitialAd.load(activity, activity.getString(R.string.FullScreen), adRequest, new SubCategoryCallback(activity));
        // position must be a valid index, or get throws.
        // mainCat comes from the activity, not the item.
        SubCategoryItem item = activity.items.get(position);
        // These are the same extra keys that SwitchClickListener sends when it reopens the last
        // PDF, minus pageNumber.
        Intent intent = new Intent(activity, ShowPdfActivity.class);
        intent.putExtra("Type", item.type);
        intent.putExtra("title", item.title);
        intent.putExtra("pdfName", item.pdfName);
        intent.putExtra("subTitle", item.subTitle);
        intent.putExtra("mainCat", activity.type);
        intent.putExtra("showFab", item.showFab);

        activity.startActivity(intent);

    }


    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError){
        SubCategoryItem item = activity.items.get(position);
        Intent intent = new Intent(activity, ShowPdfActivity.class);
        intent.putExtra("Type", item.type);
        intent.putExtra("title", item.title);
        intent.putExtra("pdfName", item.pdfName);
        intent.putExtra("subTitle", item.subTitle);
        intent.putExtra("mainCat", activity.type);
        intent.putExtra("showFab", item.showFab);

        activity.startActivity(intent);


    }
    /**
     * position is read from activity.items when a callback fires, not here, so the list must still
     * hold that index at that point.
     */
    public PdfItemOpener(SubCategoryActivity subCategoryActivity,int index){
        this.activity=subCategoryActivity;
        this.position=index;
    }
}
