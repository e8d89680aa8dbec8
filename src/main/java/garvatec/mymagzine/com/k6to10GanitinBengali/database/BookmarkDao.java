/*
 * Room queries on the bookmarks table: a live count of rows with bookmarked above 0 for the
 * drawer, one row looked up by page, subTitle and mainCat, and plain insert and delete.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.data.PdfItem;

@Dao
public interface BookmarkDao {
    @Query("SELECT COUNT(*) FROM bookmarks WHERE bookmarked > 0")
    LiveData<Integer> getBookmarkCount();

    /**
     * Returns null when nothing matches; LIMIT 1 keeps one row if duplicates exist.
     */
    @Query("SELECT * FROM bookmarks WHERE pageNumber = :page AND subTitle = :subTitle AND mainCat = :mainCat LIMIT 1")
    PdfItem findBookmark(int page, String subTitle, String mainCat);

    @Insert
    void insert(PdfItem item);

    @Delete
    void delete(PdfItem item);
}
