/*
 * Holds the single Room database, stored as pdf_database, whose only table is PdfItem's bookmarks;
 * both DAOs come from it.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.PdfItem;

@Database(entities = {PdfItem.class}, version = 1, exportSchema = false)
public abstract class PdfDatabase extends RoomDatabase {
    private static PdfDatabase instance;

    public abstract BookmarkDao bookmarkDao();

    public abstract PdfDao pdfDao();

    // Synchronized so two threads cannot each build an instance; the application context is kept,
    // so no activity is held by the database.
    public static synchronized PdfDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), PdfDatabase.class, "pdf_database").build();
        }
        return instance;
    }
}
