package app.home;

import app.magazine.PageAdapter;

/**
 * The bookmark list's listener: its host opens the viewer and owns the list.
 */
public final class PdfLauncher implements PageAdapter.OnPageClickListener {
    public final BookmarkFragment host;

    public PdfLauncher(BookmarkFragment host) {
        this.host = host;
    }
}
