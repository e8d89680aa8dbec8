package magazine;

/**
 * A chapter row: its number, title, how it opens (type and pdfName) and the subTitle that names
 * its downloaded file and bookmarks.
 */
public final class SubCategoryItem {
    public final String pageNumber;
    public final String title;
    public String description;
    public final String type;
    public final String pdfName;
    public final String subTitle;
    public boolean showFab = true;

    public SubCategoryItem(String pageNumber, String title, String type, String pdfName, String subTitle) {
        this.pageNumber = pageNumber;
        this.title = title;
        this.type = type;
        this.pdfName = pdfName;
        this.subTitle = subTitle;
    }
}
