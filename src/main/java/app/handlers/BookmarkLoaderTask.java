/*
 * Queries the bookmark record for the activity's current page, sub title and main category, then
 * hands the result, which may be null, to a BookmarkIconTask through TaskRunner's executor to
 * update the menu icon.
 */
package app.handlers;

import app.data.PdfItem;
import app.tasks.TaskRunner;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;

public final class BookmarkLoaderTask implements Runnable {
    public final ShowPdfActivity activity;

    public BookmarkLoaderTask(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PdfDatabase db = PdfDatabase.getInstance(activity.getBaseContext());
        // currentPage is zero-based, but bookmarks are looked up by the one-based page, so page
        // index 0 queries page 1.
        final PdfItem bookmark = db.bookmarkDao().findBookmark(
                activity.currentPage + 1,
                activity.subTitle,
                activity.mainCategory
        );

        TaskRunner.getInstance().executor.execute(new BookmarkIconTask(activity, bookmark));
    }
}
