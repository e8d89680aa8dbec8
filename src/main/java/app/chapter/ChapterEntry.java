package app.chapter;

/**
 * A section of a chapter: the 1-based page it starts on and its label.
 */
public final class ChapterEntry {
    public final int page;
    public final String title;

    public ChapterEntry(int page, String title) {
        this.page = page;
        this.title = title;
    }
}
