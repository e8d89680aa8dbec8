/*
 * Holds the home fragment as a DataItemAdapter item listener.
 */
package app.home;

import app.magazine.DataItemAdapter;

public final class HomeItemListener implements DataItemAdapter.DataItemListener {
    public final HomeFragment fragment;

    public HomeItemListener(final HomeFragment frag) {
        fragment = frag;
    }

}
