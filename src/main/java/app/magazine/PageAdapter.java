/*
 * Lists bookmarked PDF pages mixed with native ad rows in one RecyclerView. getItemViewType picks
 * a view type per entry, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it: a page row gets title, category, page number, a delete handler and a
 * freshly coloured divider, while an ad row gets its NativeAd. When a listener is set, tapping a
 * page row starts ShowPdfActivity with the bookmark's fields as extras, through the listener cast
 * to PdfLauncher. The items field refers to the list given to the constructor.
 */
package app.magazine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.textview.MaterialTextView;

import app.data.PdfItem;
import app.home.PdfLauncher;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.TemplateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * Adapter for a mixed list: native ad (NativeAd) entries become ad rows, and every other entry must be a
 * PdfItem or the cast in onBindViewHolder throws.
 */
public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Declares no methods; the row click and DeleteBookmarkClickListener both cast it to
	 * PdfLauncher.
	 */
	public interface OnPageClickListener {

	}

	/**
	 * Holds NativeAd entries and PdfItem entries in display order.
	 */
	public List<Object> items;
	public PageAdapter.OnPageClickListener listener;
	public final ArrayList<Object> pendingItems = new ArrayList<>();

	public PageAdapter(ArrayList<Object> books) {
		items = books;
	}

	@Override
	public int getItemViewType(int position) {
		// Native ads use view type 0, bookmarked pages view type 1
		if (items.get(position) instanceof NativeAd) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only type 1 gets the bookmark layout; any other type gets the ad layout.
		if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book_mark_view, parent, false);
			return new PageViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inline_banner, parent, false);
			return new AdViewHolder(view);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Dispatches on the same view type used to create the holder, so the holder casts below
		// match the entry.
		if (getItemViewType(position) == 1) {
			final PdfItem pdfItem = (PdfItem) items.get(position);
			PageViewHolder pageHolder = (PageViewHolder) holder;
			pageHolder.chapterName.setText(pdfItem.title);
			pageHolder.subjectName.setText(pdfItem.mainCat);
			// For example, pageNumber 12 shows as "Page No: 12".
			pageHolder.pageNumber.setText("Page No: " + pdfItem.pageNumber);
			// The row's delete button is wired to DeleteBookmarkClickListener for this item.
			pageHolder.deleteButton.setOnClickListener(new DeleteBookmarkClickListener(PageAdapter.this, pdfItem, position));

			// A new picker per bind means each divider colour is drawn again on every bind; three
			// draws from one picker return three different palette entries.
			ColorPicker colorPicker = new ColorPicker();
			int color = Color.argb(255, colorPicker.nextColor(), colorPicker.nextColor(), colorPicker.nextColor());
			GradientDrawable drawable = new GradientDrawable();
			drawable.setColor(color);
			pageHolder.divider.setBackground(drawable);
			// Keeps this holder out of reuse, so its divider colour and delete listener are not
			// carried to another position.
			pageHolder.setIsRecyclable(false);
		} else {
			NativeAd nativeAdItem = (NativeAd) items.get(position);
			AdViewHolder adHolder = (AdViewHolder) holder;
			adHolder.adView.setNativeAd(nativeAdItem);
		}

	}

	/**
	 * Inner rather than static so onClick can read the adapter's items and listener.
	 */
	public final class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public MaterialTextView chapterName;
		public MaterialTextView subjectName;
		public MaterialTextView pageNumber;
		public ImageView deleteButton;
		public View divider;

		public PageViewHolder(View view) {
			super(view);
			chapterName = view.findViewById(R.id.chapter_name);
			subjectName = view.findViewById(R.id.subject_name);
			pageNumber = view.findViewById(R.id.page_number);
			deleteButton = view.findViewById(R.id.delete_row);
			divider = view.findViewById(R.id.view);
			// The whole row opens the page, while the delete button keeps its own listener set at
			// bind.
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {

			if (listener != null) {
				// The position is read at click time rather than at bind time, so it follows moves
				// in the list. A row being removed has no position and opens nothing.
				if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
					return;
				}
				// Assumes the entry at the current position is a PdfItem.
				PdfItem item = (PdfItem) PageAdapter.this.items.get(this.getAdapterPosition());
				int position = this.getAdapterPosition();
				PdfLauncher launcher = (PdfLauncher) listener;
				// Extras carry the bookmark's fields; "subTitle" and "chapter" both receive
				// item.subTitle.
				Intent intent = new Intent(launcher.host.getActivity(), ShowPdfActivity.class);
				intent.putExtra("Type", item.type);
				intent.putExtra("subTitle", item.subTitle);
				intent.putExtra("title", item.title);
				intent.putExtra("mainCat", item.mainCat);
				intent.putExtra("chapter", item.subTitle);
				intent.putExtra("pageNumber", item.pageNumber);
				intent.putExtra("pdfName", item.pdfName);
				intent.putExtra("showFab", item.showFab);
				launcher.host.startActivity(intent);
			}
		}
	}

	/**
	 * Holder for ad rows; it keeps the TemplateView looked up from the inflated layout.
	 */
	public static final class AdViewHolder extends RecyclerView.ViewHolder {
		public TemplateView adView;

		public AdViewHolder(View itemView) {
			super(itemView);
			adView = itemView.findViewById(R.id.my_template);
		}


	}

	/**
	 * Hands out the 20 palette colours in shuffled order with no repeats until all have been used,
	 * then reshuffles for the next round.
	 */
	public static final class ColorPicker {

		/**
		 * Every colour sits in exactly one of the two stacks, so their sizes always add up to 20.
		 */
		public final Stack<Integer> availableColors;
		public final Stack<Integer> usedColors;

		public ColorPicker() {
			availableColors = new Stack<>();

			final Integer[] colors = new Integer[]{
					0xfff44336,
					0xffe91e63,
					0xff9c27b0,
					0xff673ab7,
					0xff3f51b5,
					0xff2196f3,
					0xff03a9f4,
					0xff00bcd4,
					0xff009688,
					0xff4caf50,
					0xff8bc34a,
					0xffcddc39,
					0xffffeb3b,
					0xffffc107,
					0xffff9800,
					0xffff5722,
					0xff795548,
					0xff9e9e9e,
					0xff607d8b,
					0xff333333
			};

			// All colours start as used, so the first nextColor call moves them over and shuffles
			// before any draw.
			usedColors = new Stack<>();
			usedColors.addAll(Arrays.asList(colors));
		}

		public int nextColor() {

			// On the 1st, 21st, 41st call and so on, available is empty and a new shuffled round
			// begins.
			if (availableColors.size() == 0) {
				// Move all the colors back to available colors
				while (!usedColors.isEmpty()) {
					availableColors.push(usedColors.pop());
				}
				Collections.shuffle(availableColors);
			}
			int color = availableColors.pop();

			usedColors.push(color);
			return color;
		}
	}
}
