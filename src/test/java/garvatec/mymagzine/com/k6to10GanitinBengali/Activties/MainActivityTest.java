/*
 * Robolectric tests of MainActivity. They cover the first-launch note dialog and the Firebase
 * listener that copies a remote value into the "PDF" shared preferences, and the offline snackbar
 * path. They also cover drawer and toolbar actions with the intents they start, the feedback
 * dialog, and the drawer's bookmark counter, which follows the database. Helpers launch the
 * activity and run the main looper, and they return the next activity the application was asked to
 * start, so each check reads the intent of the action just taken.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.Activties;

import static garvatec.mymagzine.com.k6to10GanitinBengali.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.core.view.GravityCompat;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.PdfItem;
import app.home.BookmarkFragment;
import app.home.HomeFragment;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.TestSupport;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the activity writes, so the tests read its results directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("PDF", Context.MODE_PRIVATE);
    private static final String PKG = "garvatec.mymagzine.com.k6to10GanitinBengali";

    @Before
    @After
    public void reset() throws Exception {
        TestSupport.resetDatabase();
    }

    private MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Intent drawer(MainActivity a, int id) {
        a.navigationView.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call yields the one
        // started by this action, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent menu(MainActivity a, int id) {
        a.onOptionsItemSelected(a.toolbar.getMenu().findItem(id));
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean snackbar(MainActivity a) {
        // The snackbar's text view exists only while a snackbar is attached, so finding it stands
        // for a snackbar being shown.
        return a.findViewById(com.google.android.material.R.id.snackbar_text) != null;
    }

    // Draws nothing here, so the drawer's slide is run by hand.
    private static boolean drawerOpen(MainActivity a) {
        // Forty steps of 25 ms give one second of fake time; computeScroll moves the drawer's
        // scroller forward at each step.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            a.drawerLayout.computeScroll();
        }
        return a.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void onlineLaunchShowsNoteOnceAndStoresFirebaseSalt() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        assertEquals("Dear Students Please Note:",
                ((TextView) note.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertFalse(snackbar(a));
        // This passes whether the key is absent or true, so an online launch must not store false.
        assertTrue(prefs.getBoolean("FirstTimeOpened", true));
        // Writing under the key the activity listens to; after idling, the listener has copied the
        // value into prefs as PDFSalt.
        FirebaseDatabase.getInstance().getReference("PDFSalt032").setValue("s3cret");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s3cret", prefs.getString("PDFSalt", null));
        // A destroyed activity no longer listens.
        c.destroy();
        // Once the activity is destroyed, clearing the remote value must not reach prefs, so the
        // stored value stays.
        FirebaseDatabase.getInstance().getReference("PDFSalt032").setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s3cret", prefs.getString("PDFSalt", null));

        launch();
        // Counts every dialog shown during the test, so the second launch must show no note of its
        // own.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void offlineLaunchShowsInternetSnackbarOnceAndSkipsFirebase() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(snackbar(launch()));
        TestSupport.letSnackbarTimeOut();
        // After the offline launch, FirstTimeOpened is stored as false.
        assertFalse(prefs.getBoolean("FirstTimeOpened", true));
        FirebaseDatabase.getInstance().getReference("PDFSalt032").setValue("x");
        // No listener was registered offline, so the written value never reaches prefs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("PDFSalt"));
        FirebaseDatabase.getInstance().getReference("PDFSalt032").setValue(null);
        // The snackbar shows only once: a second launch, still offline, shows none.
        assertFalse(snackbar(launch()));
    }

    @Test
    public void homeButtonOpensDrawerItemsSwapFragmentsAndStartIntents() {
        MainActivity a = launch();
        // The home button opens the drawer; drawerOpen then runs its slide to the end.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(drawerOpen(a));
        drawer(a, R.id.book_mark);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof BookmarkFragment);
        // Picking an item also closes the drawer.
        assertFalse(drawerOpen(a));
        drawer(a, R.id.Athome);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);

        Intent share = drawer(a, R.id.action_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the about_app string followed directly by the package name.
        assertEquals(a.getString(R.string.about_app) + PKG, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=" + PKG, drawer(a, R.id.action_rate).getDataString());
        assertEquals(a.getString(R.string.teleChannel), drawer(a, R.id.joinTele).getDataString());
        assertEquals(a.getString(R.string.devloper_id), drawer(a, R.id.action_moreapps).getDataString());
    }

    @Test
    public void feedbackNeedsTextThenSendsMailAndCloses() {
        MainActivity a = launch();
        drawer(a, R.id.action_feedback);
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty submit shows a toast, keeps the dialog open and starts no activity.
        d.findViewById(R.id.btn_submit).performClick();
        assertEquals(a.getString(R.string.empty_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((TextView) d.findViewById(R.id.edt_feedback)).setText("a b&c");
        d.findViewById(R.id.btn_submit).performClick();
        assertFalse(d.isShowing());
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent has an empty cc, the package name as subject, and the text
        // percent-encoded in the body: the space becomes %20 and "&" becomes %26.
        assertEquals("mailto:feedback@example.org?cc=&subject=" + PKG + "&body=a%20b%26c", mail.getDataString());
    }

    @Test
    public void optionsMenu() {
        MainActivity a = launch();
        assertEquals(a.getString(R.string.teleChannel), menu(a, R.id.teleGram).getDataString());
        assertEquals(Intent.ACTION_SEND, menu(a, R.id.action_share).getAction());
        // The feedback item is handled (returns true) and opens the dialog with the text field.
        assertTrue(a.onOptionsItemSelected(a.toolbar.getMenu().findItem(R.id.action_feedback)));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edt_feedback));

        // No store app: the market: link fails and the web page opens instead.
        String web = TestSupport.onlyWebStore(a);
        assertEquals(web, menu(a, R.id.action_rate).getDataString());
    }

    @Test
    public void bookmarkCountFollowsTable() throws Exception {
        MainActivity a = launch();
        // The counter is a text view inside the action view of the bookmark menu item.
        TextView count = a.navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
        // The count is filled in asynchronously, so the test waits until it reads "0".
        idleUntil(() -> "0".equals(count.getText().toString()));
        // A row with bookmarked = 0 is not counted.
        Thread t = new Thread(() -> {
            for (int flag = 0; flag < 2; flag++) {
                PdfItem item = new PdfItem();
                item.bookmarked = flag;
                PdfDatabase.getInstance(app).bookmarkDao().insert(item);
            }
        });
        t.start();
        t.join();
        idleUntil(() -> "1".equals(count.getText().toString()));
    }
}
