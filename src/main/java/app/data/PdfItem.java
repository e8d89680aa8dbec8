package app.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bookmarked page: the page number with what is needed to open its document again.
 */
@Entity(tableName = "bookmarks")
public class PdfItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String subTitle;
    public String mainCat;
    public int pageNumber;
    public String type;
    public String pdfName;
    public boolean showFab;
    public int bookmarked;
}
