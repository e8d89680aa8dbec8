/*
 * Opens the tapped sub-category's PDF in ShowPdfActivity when the adapter has a listener, passing
 * the item's type, title, file name, subtitle and show-fab flag plus the activity's type. Rows at
 * positions 2, 13 and 24 first show the activity's loaded interstitial ad and set a PdfItemOpener
 * for that position as its full-screen callback; without a loaded ad they start ShowPdfActivity
 * directly.
 */
package app.magazine;

import android.content.Intent;
import android.view.View;

import magazine.SubCategoryItem;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.handlers.PdfItemOpener;
import app.handlers.SubCategoryAdapterCallback;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.SubCategoryActivity;

public final class SubCategoryClickListener implements View.OnClickListener {
	public final SubCategoryAdapter adapter;
	public final int position;

	public SubCategoryClickListener(SubCategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		if (adapter.listener != null) {
			SubCategoryItem item = adapter.items.get(position);
			// The listener must be a SubCategoryAdapterCallback or this cast throws; the host
			// activity is taken from it.
			SubCategoryActivity activity = ((SubCategoryAdapterCallback) adapter.listener).activity;
			// These rows show a full-screen ad first when one is loaded
			if (position == 2 || position == 13 || position == 24) {
				InterstitialAd ad = activity.interstitialAd;
				if (ad != null) {
					ad.show(activity);
					// PdfItemOpener gets the activity and position, not the item.
					activity.interstitialAd.setFullScreenContentCallback(new PdfItemOpener(activity, position));
				} else {
					// With no ad loaded, the row is read from activity.items rather than
					// adapter.items, and the entry at this position must be a SubCategoryItem.
					SubCategoryItem listedItem = activity.items.get(position);
					Intent intent = new Intent(activity, ShowPdfActivity.class);
					intent.putExtra("Type", listedItem.type);
					intent.putExtra("title", listedItem.title);
					intent.putExtra("pdfName", listedItem.pdfName);
					intent.putExtra("subTitle", listedItem.subTitle);
					// mainCat comes from the activity's type, not from the row's item.
					intent.putExtra("mainCat", activity.type);
					intent.putExtra("showFab", listedItem.showFab);
					activity.startActivity(intent);
				}
			} else {
				// Every other row opens the item read from adapter.items before the ad check.
				Intent intent = new Intent(activity, ShowPdfActivity.class);
				intent.putExtra("Type", item.type);
				intent.putExtra("title", item.title);
				intent.putExtra("pdfName", item.pdfName);
				intent.putExtra("subTitle", item.subTitle);
				intent.putExtra("mainCat", activity.type);
				intent.putExtra("showFab", item.showFab);
				activity.startActivity(intent);
			}
		}
	}
}
