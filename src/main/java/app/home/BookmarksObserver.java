package app.home;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.PdfItem;

/**
 * Puts the bookmarked pages into the list (every row also into the adapter's full list, which the
 * search filters), adds the ads, and shows the not-found image when there are none.
 */
public final class BookmarksObserver implements Observer<List<PdfItem>> {
    public final BookmarkFragment fragment;

    public BookmarksObserver(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<PdfItem> rows) {
        fragment.items.clear();
        fragment.items.addAll(rows);
        fragment.pageAdapter.pendingItems.clear();
        fragment.pageAdapter.pendingItems.addAll(rows);
        fragment.insertAdsIntoItems();
        fragment.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.pageAdapter.notifyDataSetChanged();
    }
}
