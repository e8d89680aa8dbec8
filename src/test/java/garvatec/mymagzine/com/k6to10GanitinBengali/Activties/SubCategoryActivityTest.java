/*
 * Drives SubCategoryActivity under Robolectric, picking the book by its "Type" extra. The tests
 * cover the chapter list, the ad row at position 1, title search, the intent each tap starts, the
 * interstitial gate and the rate, share and feedback menu. start() and row() run posted
 * main-looper work before any assertion. assertOpens() maps a row position to the ShowPdfActivity
 * intent it expects and reads the started intents in order, so each tap is checked before the
 * next.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.Activties;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {
    static final String K10 = "K-10 Math Solutions in English";

    /**
     * setup() runs create, start and resume; idling then runs callbacks posted to the main looper,
     * such as ad load failures.
     */
    static ActivityController<SubCategoryActivity> start(String type) {
        ActivityController<SubCategoryActivity> c = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class).putExtra("Type", type)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Scrolling first makes the row get bound and laid out; otherwise
     * findViewHolderForAdapterPosition returns null, as it would for row 24 of 27.
     */
    static View row(SubCategoryActivity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void eachBookListsItsChaptersWithAdRowBannerAndInterstitialLoad() {
        String[] books = {"K-10 Ganit Solutions in Bengali", "K-9 Ganit Solutions in Bengali",
                "K-8 Ganit Solutions in Bengali", K10, "K-9 Math Solutions in English", "K-8 Math Solutions in English"};
        // Counts include the ad row at position 1: with 27 items, Ch-1 is at 0, the ad at 1 and
        // Ch-26 at 26.
        int[] sizes = {27, 22, 24, 27, 22, 24};
        for (int i = 0; i < 6; i++) {
            SubCategoryActivity a = start(books[i]).get();
            RecyclerView rv = a.findViewById(R.id.recycler_view);
            assertEquals(sizes[i], rv.getAdapter().getItemCount());
            assertTrue(a.items.get(0).title.startsWith("Ch-1 "));
            // Books 0 to 2 are Bengali and 3 to 5 English, and 10 - i % 3 gives the class: i = 1
            // expects bengali/k9/1.pdf, i = 3 expects english/k10/1.pdf.
            assertTrue(a.items.get(0).pdfName.endsWith((i < 3 ? "bengali" : "english") + "/k" + (10 - i % 3) + "/1.pdf"));
            assertEquals("", a.items.get(1).title);
            assertTrue(a.items.get(sizes[i] - 1).title.startsWith("Ch-" + (sizes[i] - 1) + " "));
        }
        ActivityController<SubCategoryActivity> c = start(K10);
        SubCategoryActivity a = c.get();
        assertEquals("Ch-1 Quadratic Equation", ((TextView) row(a, 0).findViewById(R.id.ContentText)).getText().toString());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.my_template).getVisibility());
        assertTrue(((FrameLayout) a.findViewById(R.id.frameLayout)).getChildAt(0) instanceof AdView);
        // A held interstitial must not survive a pause and resume; InterstitialAd.load here only
        // posts onAdFailedToLoad.
        c.pause();
        a.interstitialAd = new InterstitialAd();
        c.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.interstitialAd);

        assertEquals(0, ((RecyclerView) start("K-11 Unknown").get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersByTitleIgnoringCaseAndEmptyRestores() {
        SubCategoryActivity a = start(K10).get();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        search.setQuery("qUADRATIC", false);
        // Matching ignores case, and the filtered list holds only the two matching chapters with
        // no ad row, so Ch-9 sits at position 1.
        assertEquals(2, a.items.size());
        assertEquals("Ch-9 Quadratic Surds", ((TextView) row(a, 1).findViewById(R.id.ContentText)).getText().toString());
        row(a, 1).performClick();
        assertEquals("Ch-9 Quadratic Surds", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        // Chapter 25 is the same in both languages: heights and distances.
        search.setQuery("heights", false);
        row(a, 0).performClick();
        // Passing 25 makes assertOpens expect chapter 25 although the row is at filtered position
        // 0.
        assertOpens(a, 25);
        search.setQuery("", false);
        assertEquals(27, a.items.size());
    }

    /**
     * Position 0 is Ch-1 and the ad takes position 1, so from 2 on the chapter equals the
     * position: 24 expects Ch-24, subTitle "24" and .../english/k10/24.pdf.
     */
    static void assertOpens(SubCategoryActivity a, int pos) {
        int ch = pos == 0 ? 1 : pos;
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("link", i.getStringExtra("Type"));
        assertTrue(i.getStringExtra("title").startsWith("Ch-" + ch + " "));
        assertEquals("https://books.example/bookservice/uploads/wbbse/english/k10/" + ch + ".pdf", i.getStringExtra("pdfName"));
        assertEquals("" + ch, i.getStringExtra("subTitle"));
        assertEquals(K10, i.getStringExtra("mainCat"));
        assertTrue(i.getBooleanExtra("showFab", false));
    }

    @Test
    public void tapChapterOpensItAtOnceOrAfterTheInterstitialAtRows2_13_24() {
        SubCategoryActivity a = start(K10).get();
        row(a, 0).performClick();
        assertOpens(a, 0);
        row(a, 2).performClick();
        assertOpens(a, 2);
        // Row 3 is not one of the gated rows, so it opens at once even with an ad held.
        a.interstitialAd = new InterstitialAd();
        row(a, 3).performClick();
        assertOpens(a, 3);
        // Row 24 with an ad held starts nothing until the ad's callback fires, and a failed show
        // still opens the chapter.
        row(a, 24).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.interstitialAd.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(null);
        assertOpens(a, 24);
        for (int pos : new int[]{2, 13, 24}) {
            View v = row(a, pos);
            // A fresh ad each round, kept locally, so dismissing it fires the callback that this
            // click installed.
            InterstitialAd ad = a.interstitialAd = new InterstitialAd();
            v.performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
            ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
            assertOpens(a, pos);
        }
    }

    @Test
    public void menuRateShareAndFeedback() {
        SubCategoryActivity a = start(K10).get();
        shadowOf(a).clickMenuItem(R.id.action_rate);
        // Before onlyWebStore, Robolectric starts any intent, so rate goes straight to the market
        // URI.
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(a.getString(R.string.about_app) + a.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(a).clickMenuItem(R.id.action_feedback);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_submit).performClick();
        assertEquals(a.getString(R.string.empty_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edt_feedback)).setText("Nice");
        d.findViewById(R.id.btn_submit).performClick();
        assertFalse(d.isShowing());
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Submitting text closes the dialog and starts a mailto intent whose data ends with the
        // text as its body.
        assertTrue(mail.getDataString().startsWith("mailto:") && mail.getDataString().endsWith("body=Nice"));

        // From here only the web store URL resolves and other starts throw, so rate is expected to
        // fall back to the web page.
        String web = TestSupport.onlyWebStore(a);
        shadowOf(a).clickMenuItem(R.id.action_rate);
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
    }
}
