/*
 * Robolectric tests of the home screen inside MainActivity: the image slider's store link, the
 * native-ad row and the banner, opening a book with and without an interstitial, the last-read
 * button with its first-time hint, and the exit dialog with its No, Rate Us and Yes buttons and
 * its press-twice rule. Each test calls start, then drives the screen by taps, Back presses and
 * clicks in the most recent dialog, reading started activities one at a time through next.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.MainActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.ShowPdfActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.SubCategoryActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    MainActivity a;
    HomeFragment h;

    /**
     * Builds and resumes MainActivity, then drains the main looper so posted work and the first
     * fragment transaction finish before the fragment in frameLayout is read.
     */
    void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        h = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Uses an already bound view holder; a position that is not laid out gives null, so only the
     * first rows are used.
     */
    View row(int i) {
        RecyclerView list = h.requireView().findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Pops the next started intent, so each call consumes one; null means nothing was started
     * since.
     */
    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    void back() {
        a.getOnBackPressedDispatcher().onBackPressed();
    }

    void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void sliderAdRowAndBanner() {
        start();
        View v = h.requireView();
        // The slides are the children of the container inside the slider's first child; two are
        // expected.
        ViewGroup slides = (ViewGroup) ((ViewGroup) ((ViewGroup) v.findViewById(R.id.imageSlider)).getChildAt(0)).getChildAt(0);
        assertEquals(2, slides.getChildCount());
        // A tapped slide starts a view intent for the devloper_id string.
        slides.getChildAt(1).performClick();
        assertEquals(Uri.parse(a.getString(R.string.devloper_id)), next().getData());
        // Row 1 holds the ad template, which is GONE here.
        assertEquals(View.GONE, row(1).findViewById(R.id.my_template).getVisibility());
        // The banner AdView is the first child of the fragment's own frameLayout.
        assertTrue(((ViewGroup) v.findViewById(R.id.frameLayout)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void tapBookOpensChaptersAfterInterstitial() {
        start();
        row(0).performClick();
        Intent i = next();
        assertEquals(SubCategoryActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("K-10 Ganit Solutions in Bengali", i.getStringExtra("Type"));
        h.interstitialAd = new InterstitialAd();
        row(0).performClick();
        assertNull(next());
        h.interstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals("K-10 Ganit Solutions in Bengali", next().getStringExtra("Type"));
    }

    @Test
    public void lastReadHintThenSavedOrDefaultPdf() {
        start();
        View fab = h.requireView().findViewById(R.id.fab_button);
        fab.performClick();
        assertNull(next());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences p = a.getSharedPreferences("PDF", 0);
        assertFalse(p.getBoolean("firstStartFab", true));
        fab.performClick();
        Intent i = next();
        assertEquals(ShowPdfActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("rprose/1.pdf", i.getStringExtra("pdfName"));
        assertEquals(1, i.getIntExtra("pageNumber", 0));
        String[] keys = {"Type", "title", "subTitle", "mainCat", "pdfName"};
        // Each key gets a distinct value so every extra can be matched to its own preference;
        // commit writes before the next tap reads them.
        SharedPreferences.Editor e = p.edit().putInt("pdfPage", 7).putBoolean("showFab", true);
        for (String k : keys) e.putString(k, "v" + k);
        e.commit();
        fab.performClick();
        i = next();
        for (String k : keys) assertEquals("v" + k, i.getStringExtra(k));
        assertEquals(7, i.getIntExtra("pageNumber", 0));
        assertTrue(i.getBooleanExtra("showFab", false));
    }

    @Test
    public void exitDialogNoRateYesAndPressTwice() {
        start();
        back();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d.findViewById(R.id.fl_adplaceholder));
        click(R.id.noButton);
        assertFalse(d.isShowing());
        back();
        d = ShadowDialog.getLatestDialog();
        click(R.id.rateUs);
        assertFalse(d.isShowing());
        assertEquals("market://details?id=" + a.getPackageName(), next().getDataString());
        assertTrue(h.adLoaded);
        // With adLoaded set, one Back only arms and shows nothing; idling 2000 ms lets that press
        // lapse, so the next Back arms again and only the Back straight after it shows a new
        // dialog, whose Yes closes it and finishes the activity.
        back();
        assertSame(d, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        back();
        assertSame(d, ShadowDialog.getLatestDialog());
        back();
        assertNotSame(d, d = ShadowDialog.getLatestDialog());
        assertTrue(d.isShowing());
        click(R.id.yesButton);
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void secondExitDialogRateFallsBackToWebStore() {
        start();
        String web = TestSupport.onlyWebStore(a);
        h.adLoaded = true;
        back();
        back();
        Dialog d = ShadowDialog.getLatestDialog();
        click(R.id.rateUs);
        assertFalse(d.isShowing());
        assertEquals(web, next().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        back();
        back();
        d = ShadowDialog.getLatestDialog();
        // No closes the dialog and leaves the activity running.
        click(R.id.noButton);
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
    }
}
