package observers;

import androidx.lifecycle.Observer;

import com.google.android.material.textview.MaterialTextView;

/**
 * Shows the number of bookmarked pages in the drawer's Bookmarks row.
 */
public final class BookmarkCountObserver implements Observer<Integer> {
    public final MaterialTextView countView;

    public BookmarkCountObserver(MaterialTextView countView) {
        this.countView = countView;
    }

    @Override
    public void onChanged(Integer count) {
        countView.setText(String.valueOf(count));
    }
}
