package app.home;

import app.magazine.DataItemAdapter;

/**
 * Keeps the home fragment for DataItemAdapter callbacks.
 */
public final class BookmarkAdapterListener implements DataItemAdapter.DataItemListener {
    public final HomeFragment fragment;

    public BookmarkAdapterListener(final HomeFragment frag) {
        fragment = frag;
    }

}
