package app.home;

import app.data.PdfItem;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;

/**
 * Run off the UI thread by a row's delete button: removes that bookmark. The list follows the
 * table through BookmarksObserver.
 */
public final class DeleteBookmarkTask implements Runnable {
    public final PdfLauncher launcher;
    public final PdfItem item;

    public DeleteBookmarkTask(PdfLauncher launcher, PdfItem item) {
        this.launcher = launcher;
        this.item = item;
    }

    @Override
    public void run() {
        PdfDatabase.getInstance(launcher.host.requireContext()).bookmarkDao().delete(item);
    }
}
