/*
 * Robolectric tests for bookmarks end to end: toggling a page's bookmark from the viewer's menu,
 * the bookmarks list with its empty image and its search, and opening, deleting and leaving a
 * bookmark row. Database calls the tests make themselves run on a new thread that is joined at
 * once, keeping them off the main thread. Changes that reach the screen through LiveData or
 * TaskRunner are waited for with TestSupport.idleUntil rather than asserted at once.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.PdfItem;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.MainActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.TestSupport;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    /**
     * Runs before and after each test, so rows never carry over from one test to the next.
     */
    @Before
    @After
    public void reset() throws Exception {
        TestSupport.resetDatabase();
    }

    /**
     * Opens the viewer on the Algebra chapter of Class 9 and waits until the document has pages;
     * viewer(1) is the page the toggle stores as pageNumber 1.
     */
    private ShowPdfActivity viewer(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPdfActivity.class)
                .putExtra("Type", "assets").putExtra("pdfName", "rprose/1.pdf").putExtra("title", "Ch 1")
                .putExtra("subTitle", "Algebra").putExtra("mainCat", "Class 9").putExtra("pageNumber", page);
        ShowPdfActivity a = Robolectric.buildActivity(ShowPdfActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> a.pdfView.getPageCount() > 0);
        return a;
    }

    private static boolean icon(ShowPdfActivity a, int res) {
        // Compares the resource id the menu icon was created from, so it needs an icon set from a
        // resource.
        return shadowOf(a.bookmarkItem.getIcon()).getCreatedFromResId() == res;
    }

    /**
     * Searches the view tree depth first for a TextView with exactly this text; it finds the
     * snackbar message.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Starts the task on a new thread and waits for it to finish, so the caller sees its result
     * straight after.
     */
    private static void off(Runnable r) throws Exception {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    private static PdfItem find(int page) throws Exception {
        // A one-element array carries the row out of the lambda, which cannot assign a local
        // variable.
        PdfItem[] row = new PdfItem[1];
        off(() -> row[0] = PdfDatabase.getInstance(RuntimeEnvironment.getApplication()).bookmarkDao()
                .findBookmark(page, "Algebra", "Class 9"));
        return row[0];
    }

    // The menu item bookmarks the page, then takes it off; the icon follows the database.
    @Test
    public void viewerBookmarkMenuTogglesBookmark() throws Exception {
        ShowPdfActivity a = viewer(1);
        shadowOf(a).clickMenuItem(R.id.book_mark);
        // The toggle runs on TaskRunner's background thread, so the filled icon and the snackbar
        // are waited for.
        TestSupport.idleUntil(() -> icon(a, R.drawable.ic_baseline_bookmark));
        View root = a.getWindow().getDecorView();
        TestSupport.idleUntil(() -> shows(root, "Page Bookmarked!"));
        TestSupport.letSnackbarTimeOut();
        PdfItem row = find(1);
        assertEquals("Ch 1", row.title);
        assertEquals("rprose/1.pdf", row.pdfName);

        // A fresh viewer on the same page must read the stored row and start with the filled icon;
        // clicking again deletes the row and restores the outline icon.
        ShowPdfActivity again = viewer(1);
        TestSupport.idleUntil(() -> icon(again, R.drawable.ic_baseline_bookmark));
        shadowOf(again).clickMenuItem(R.id.book_mark);
        TestSupport.idleUntil(() -> icon(again, R.drawable.ic_baseline_bookmark_border));
        assertNull(find(1));
    }

    /**
     * Writes a Class 10 row straight to the table; bookmarked 1 is needed because getAll and the
     * count skip rows at 0.
     */
    private static void insert(String title, String subTitle, int page) throws Exception {
        PdfItem item = new PdfItem();
        item.title = title;
        item.subTitle = subTitle;
        item.mainCat = "Class 10";
        item.pageNumber = page;
        item.type = "assets";
        item.pdfName = "rprose/1.pdf";
        item.bookmarked = 1;
        off(() -> PdfDatabase.getInstance(RuntimeEnvironment.getApplication()).bookmarkDao().insert(item));
    }

    /**
     * Set by the two list tests before openList or current is called.
     */
    private MainActivity main;

    /**
     * Selects the drawer's Bookmarks item as a tap would and waits for the transaction that puts
     * BookmarkFragment into frameLayout.
     */
    private BookmarkFragment openList() {
        MenuItem item = main.navigationView.getMenu().findItem(R.id.book_mark);
        main.onNavigationItemSelected(item);
        TestSupport.idleUntil(() -> current() instanceof BookmarkFragment);
        return (BookmarkFragment) current();
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Waits for the adapter to hold exactly rows items, then measures and lays out the list at
     * 1000 by 1000 px so the child views exist and can be counted.
     */
    private static RecyclerView list(BookmarkFragment f, int rows) {
        RecyclerView rv = f.requireView().findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == rows);
        rv.measure(1000, 1000);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(rows, rv.getChildCount());
        return rv;
    }

    // Rows with title, book and page; the not-found image when empty; search by title or subTitle.
    @Test
    public void bookmarksListShowsAndSearches() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookmarkFragment f = openList();
        // With the table empty the list has no rows and the not-found image shows.
        list(f, 0);
        assertEquals(View.VISIBLE, f.emptyView.getVisibility());

        // Rows inserted after the list is open reach it through the LiveData observer.
        insert("Sets", "Venn", 3);
        insert("Ratio", "Algebra", 7);
        // Row 0 is Sets because getAll orders by id; the subject column shows mainCat, not
        // subTitle.
        View row = list(f, 2).getChildAt(0);
        assertEquals("Sets", ((TextView) row.findViewById(R.id.chapter_name)).getText().toString());
        assertEquals("Class 10", ((TextView) row.findViewById(R.id.subject_name)).getText().toString());
        assertEquals("Page No: 3", ((TextView) row.findViewById(R.id.page_number)).getText().toString());
        assertEquals(View.GONE, f.emptyView.getVisibility());

        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.search).getActionView();
        // The query matches title regardless of case; VENN matches only the subTitle of the Sets
        // row. The empty query brings both rows back from the adapter's full list.
        search.setQuery("ratio", false);
        assertEquals(1, list(f, 1).getChildCount());
        search.setQuery("VENN", false);
        assertEquals("Page No: 3", ((TextView) list(f, 1).getChildAt(0).findViewById(R.id.page_number)).getText().toString());
        search.setQuery("", false);
        list(f, 2);
    }

    // A tap opens the viewer at the page; delete removes the row and the count; Back and go_to_home go Home.
    @Test
    public void bookmarkRowOpensDeletesAndGoesHome() throws Exception {
        // Inserted before MainActivity starts, so the drawer count already reads 1 once the list
        // shows.
        insert("Sets", "Venn", 3);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count lives in the Bookmarks menu item's action view and follows getBookmarkCount.
        TextView count = main.navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
        BookmarkFragment f = openList();
        View row = list(f, 1).getChildAt(0);
        assertEquals("1", count.getText().toString());

        // A tap must start the viewer with the row's page, subTitle and type as extras.
        row.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("pageNumber", 0));
        assertEquals("Venn", started.getStringExtra("subTitle"));
        assertEquals("assets", started.getStringExtra("Type"));

        // Delete runs on TaskRunner's background thread; the row, the empty image and the count
        // change only once LiveData reports the deletion.
        row.findViewById(R.id.delete_row).performClick();
        list(f, 0);
        assertEquals(View.VISIBLE, f.emptyView.getVisibility());
        TestSupport.idleUntil(() -> "0".equals(count.getText().toString()));

        // Back from the list returns to HomeFragment instead of closing the activity; go_to_home
        // on a reopened list must do the same.
        main.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idleUntil(() -> current() instanceof HomeFragment);

        openList();
        shadowOf(main).clickMenuItem(R.id.go_to_home);
        TestSupport.idleUntil(() -> current() instanceof HomeFragment);
    }
}
