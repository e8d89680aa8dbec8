package app.handlers;

import app.data.PdfItem;
import app.tasks.TaskRunner;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;

/**
 * Runs off the UI thread: takes the bookmark off the current page when it has one, otherwise
 * stores one with what is needed to reopen the page and posts the "Page Bookmarked!" snackbar.
 */
public final class BookmarkToggleTask implements Runnable {
    public final ShowPdfActivity activity;

    public BookmarkToggleTask(ShowPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PdfDatabase db = PdfDatabase.getInstance(activity.getBaseContext());
        PdfItem bookmark = db.bookmarkDao().findBookmark(activity.currentPage + 1, activity.subTitle, activity.mainCategory);
        if (bookmark != null) {
            db.bookmarkDao().delete(bookmark);
            return;
        }
        PdfItem item = new PdfItem();
        item.title = activity.title;
        item.subTitle = activity.subTitle;
        item.mainCat = activity.mainCategory;
        item.pageNumber = activity.currentPage + 1;
        item.type = activity.contentType;
        item.pdfName = activity.pdfName;
        item.showFab = activity.showFab;
        item.bookmarked = 1;
        db.bookmarkDao().insert(item);
        TaskRunner.getInstance().executor.execute(new BookmarkSnackbarTask(activity));
    }
}
