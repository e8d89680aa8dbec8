/*
 * Feeds a RecyclerView from SubCategoryItem entries and turns position 1 into a native ad row when
 * that entry's title is empty. getItemViewType decides the row kind and onCreateViewHolder
 * inflates the banner or sub-category layout. onBindViewHolder either fills page number, title,
 * description and a click listener, or starts an ad request. That request's callbacks later fill
 * or hide the row's template. The constructor copies the elements into filteredItems, while
 * counting and binding read items.
 */
package app.magazine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textview.MaterialTextView;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.MyBoldTextView;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.MyTextView;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.TemplateView;

import java.util.ArrayList;
import java.util.List;

import magazine.SubCategoryItem;

public final class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and read for both count and binding; when position 1 becomes the ad row,
     * its entry's text is not shown.
     */
    public final List<SubCategoryItem> items;
    public final Activity activity;
    /**
     * AD_ITEM (1) also serves as the ad position in getItemViewType.
     */
    private static final int AD_ITEM = 1;
    private static final int TEXT_ITEM = 0;
    public SubCategoryListener listener;
    /**
     * Filled once in the constructor with the same elements as items; later changes to items are
     * not copied here.
     */
    public ArrayList<SubCategoryItem> filteredItems;

    public SubCategoryAdapter(Activity activity, ArrayList<SubCategoryItem> items) {
        this.items = items;
        this.filteredItems = new ArrayList<>();
        this.filteredItems.addAll(items);
        this.activity = activity;
    }

    // Only the row at position 1 shows the inline native ad, and only for the all-empty entry.
    @Override
    public final int getItemViewType(int position) {
        // Example: titles ["A", "", "B"] give AD_ITEM at position 1, while ["A", "X"] keep
        // position 1 as text. The position test runs first, so items.get is reached only for
        // position 1, whose title must be non-null.
        if (position== AD_ITEM && items.get(position).title.isEmpty())
            return AD_ITEM;
        return TEXT_ITEM;
    }
    @Override
    public final int getItemCount() {
        // The ad row counts inside items.size(), so a list needs at least two items before the ad
        // shows.
        return items.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ad type returns here, so the later check and its fallback see only other types, and
        // both build the same text holder.
        if (viewType == AD_ITEM) {
            return new SubCategoryAdHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_inline_banner, parent, false));
        }
        if (viewType == TEXT_ITEM) {
            return new SubCategoryTextHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sub_category, parent, false));
        } else {
            return new SubCategoryTextHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sub_category, parent, false));
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Branches on the holder class; a SubCategoryAdHolder row takes the else branch. The click
        // listener gets the position as bound and is replaced on every bind.
        if (holder instanceof SubCategoryTextHolder) {
            ((SubCategoryTextHolder) holder).pageNumberView.setText(items.get(position).pageNumber);
            ((SubCategoryTextHolder) holder).titleView.setText(items.get(position).title);
            ((SubCategoryTextHolder) holder).descriptionView.setText(items.get(position).description);

            ((SubCategoryTextHolder) holder).itemView.setOnClickListener(new SubCategoryClickListener(this, position));
        } else {

            // Builds an ad loader for the native unit and requests an ad for this row.
            // Every bind of the ad row builds a new loader and sends a new request, so a row that
            // scrolls back into view asks for another ad.
            String adUnitId = activity.getString(R.string.native_unit_id);
            // The same holder goes to both callbacks, so either one can reach its template once
            // the request completes.
            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(new SubCategoryNativeAdCallback(holder))
                    .withAdListener(new SubCategoryAdListener(holder))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Looks up the row's three text views once at creation, so each bind only sets text on them.
     */
    public static final class SubCategoryTextHolder extends RecyclerView.ViewHolder {
        public MyBoldTextView titleView;
        public MyTextView descriptionView;
        public MaterialTextView pageNumberView;

        public SubCategoryTextHolder(View itemView) {
            super(itemView);
            pageNumberView = itemView.findViewById(R.id.num2);
            titleView = itemView.findViewById(R.id.ContentText);
            descriptionView = itemView.findViewById(R.id.num);
        }
    }

    /**
     * The template is the view the ad callbacks cast to and then fill with an ad or hide.
     */
    public static final class SubCategoryAdHolder extends RecyclerView.ViewHolder {
        public TemplateView template;

        public SubCategoryAdHolder(View itemView) {
            super(itemView);
            LinearLayout adContainer = itemView.findViewById(R.id.adContainer);
            template = itemView.findViewById(R.id.my_template);
        }
    }


    public interface SubCategoryListener {

    }
}
