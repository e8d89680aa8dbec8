/*
 * Opens ShowPdfActivity for one data item once an interstitial ad is dismissed, or at once if the
 * ad fails to show, so the PDF opens either way. Both callbacks build the same intent from the
 * item's fields.
 */
package app.home;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.magazine.DataItem;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;

public final class PdfClickListener extends FullScreenContentCallback {
    public final HomeFragment fragment;
    public final DataItem item;

    public PdfClickListener(final HomeFragment fragment, final DataItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(fragment.requireActivity(), ShowPdfActivity.class);
        intent.putExtra("Type", item.type);
        intent.putExtra("title", item.title);
        intent.putExtra("pdfName", item.pdfName);
        intent.putExtra("subTitle", item.subTitle);
        // The mainCat extra carries the item's title, the same value as the title extra.
        intent.putExtra("mainCat", item.title);
        intent.putExtra("showFab", item.showFab);
        fragment.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // This intent matches the one built on dismissal, so a failed ad still leads to the PDF.
        Intent intent = new Intent(fragment.requireActivity(), ShowPdfActivity.class);
        intent.putExtra("Type", item.type);
        intent.putExtra("title", item.title);
        intent.putExtra("pdfName", item.pdfName);
        intent.putExtra("subTitle", item.subTitle);
        intent.putExtra("mainCat", item.title);
        intent.putExtra("showFab", item.showFab);
        fragment.startActivity(intent);
    }
}
