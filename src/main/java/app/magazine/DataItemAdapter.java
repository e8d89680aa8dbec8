/*
 * Feeds a RecyclerView from a list of DataItem entries and turns one position into an inline
 * native ad row. getItemViewType picks the row kind by position and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder either fills text, icon and a click handler, or starts an
 * ad request. That request hands the row's holder to DataNativeAdCallback and DataAdListener,
 * which later fill or hide its template. The list is kept by reference, so the caller's later
 * changes show once the adapter is notified.
 */
package app.magazine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textview.MaterialTextView;

import click.ItemClickHandler;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.MyBoldTextView;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.MyTextView;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.TemplateView;

import java.util.ArrayList;
import java.util.List;

public final class DataItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed directly by adapter position, the ad position included, so every position needs an
     * entry.
     */
    public final List<DataItem> items;
    public DataItemListener listener;
    public final Activity context;
    /**
     * These double as view-type codes; TEXT_ITEM (1) is also compared against the position in
     * getItemViewType.
     */
    private static final int AD_ITEM = 0;
    private static final int TEXT_ITEM = 1;


    public DataItemAdapter(FragmentActivity activity, ArrayList<DataItem> items) {
        this.items = items;
        context = activity;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // Only the row at position 1 shows the inline native ad.
    @Override
    public final int getItemViewType(int position) {
        // TEXT_ITEM acts as a position here: position 0 gives TEXT_ITEM, 1 gives AD_ITEM, and 2
        // and later give TEXT_ITEM.
        if (position == TEXT_ITEM)
            return AD_ITEM;
        return TEXT_ITEM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TEXT_ITEM) {
            return new DataItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item, parent, false));
        } else if (viewType == AD_ITEM) {
            return new DataAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inline_banner, parent, false));
        } else {
            // getItemViewType returns only the two types above, so this fallback is not reached;
            // it builds the same text holder.
            return new DataItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is read for ad rows too. It is always in range because getItemCount() returns items.size().
        DataItem item = items.get(position);

        // Branches on the holder class, not the view type; an AD_ITEM row was created as a
        // DataAdHolder and so takes the else branch.
        if (holder instanceof DataItemHolder) {
            ((DataItemHolder) holder).titleView.setText(item.title);
            ((DataItemHolder) holder).subtitleView.setText(item.subtitle);
            ((DataItemHolder) holder).iconView.setImageResource(item.iconRes);
            ((DataItemHolder) holder).itemView.setOnClickListener(new ItemClickHandler(TEXT_ITEM,  this, item));
        } else {
            // Builds an ad loader for the native unit and requests an ad for this row.
            // Every bind of the ad row builds a new loader and sends a new request.
            String adUnitId = context.getString(R.string.native_unit_id);
            // The same holder goes to both callbacks, so whichever fires after the request
            // completes can reach this row's template.
            AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                    .forNativeAd(new DataNativeAdCallback(holder))
                    .withAdListener(new DataAdListener(holder))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

   /**
    * Looks up the row's views once when it is inflated, so each bind only sets values on them.
    */
   public static final class DataItemHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public MyTextView subtitleView;
        public MyBoldTextView titleView;

        public DataItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.ContentText);
            subtitleView = itemView.findViewById(R.id.num);
            iconView = itemView.findViewById(R.id.icons);
            MaterialTextView position = itemView.findViewById(R.id.listPosition);
        }
    }


    /**
     * The template is the view the ad callbacks cast to and then fill with an ad or hide.
     */
    public static final class DataAdHolder extends RecyclerView.ViewHolder {
        public TemplateView template;

        public DataAdHolder(View itemView) {
            super(itemView);
            LinearLayout adContainer = itemView.findViewById(R.id.adContainer);
            template = itemView.findViewById(R.id.my_template);
        }
    }

    public interface DataItemListener {

    }
}
