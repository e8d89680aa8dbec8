/*
 * Gives the bookmarked rows, oldest id first, as LiveData that Room emits again whenever the
 * bookmarks table changes.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.data.PdfItem;

@Dao
public interface PdfDao {
    @Query("SELECT * FROM bookmarks WHERE bookmarked > 0 ORDER BY id")
    LiveData<List<PdfItem>> getAll();
}
