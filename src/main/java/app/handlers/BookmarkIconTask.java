/*
 * Sets the bookmark menu icon on the PDF screen from a looked-up record, using the filled icon
 * when a record exists with a positive bookmarked value and the outline icon otherwise;
 * BookmarkLoaderTask posts it after querying.
 */
package app.handlers;

import app.data.PdfItem;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;

public final class BookmarkIconTask implements Runnable {
    public final ShowPdfActivity activity;
    public final PdfItem bookmark;

    public BookmarkIconTask(ShowPdfActivity activity, PdfItem bookmark) {
        this.activity = activity;
        this.bookmark = bookmark;
    }

    @Override
    public final void run() {
        // A null record means no bookmark row matched the page, which is shown the same as a zero
        // count.
        if (bookmark != null && bookmark.bookmarked > 0) {
            activity.bookmarkItem.setIcon(R.drawable.ic_baseline_bookmark);
        } else {
            activity.bookmarkItem.setIcon(R.drawable.ic_baseline_bookmark_border);
        }
    }
}
