/*
 * Robolectric tests of ShowPdfActivity for each source the Type extra selects. These are a bundled
 * asset, a "link" PDF that is read from a cached copy in the files dir or downloaded over HTTPS,
 * and the two web types shown in a WebView. Helpers build PDFs with PDFBox, optionally with a
 * password, put them where the link type looks for its cache, and launch the activity with the
 * extras it reads. Further tests cover the jump-to-page dialog's range check, the night and day
 * items, the sections bottom sheet, saving last-read state on back, and the toolbar buttons and
 * menu links.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.Activties;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ShowPdfActivityTest {
    /**
     * Title for the sections-sheet tests; the sheet lists two entries for it.
     */
    static final String CH2 = "Ch-2 সরল সুদকষা";

    @Before
    @After
    public void reset() throws Exception {
        TestSupport.resetDatabase();
    }

    /**
     * page is 1-based: page 5 shows the title "5/20", while pdfView's current page index is 4.
     */
    static ShowPdfActivity open(String type, String title, String pdfName, boolean showFab, int page) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowPdfActivity.class)
                .putExtra("Type", type).putExtra("title", title).putExtra("pdfName", pdfName)
                .putExtra("subTitle", "s").putExtra("mainCat", "m").putExtra("showFab", showFab)
                .putExtra("pageNumber", page);
        return Robolectric.buildActivity(ShowPdfActivity.class, i).setup().get();
    }

    /** A 20-page PDF with user password pw, or none. */
    static byte[] pdf(String pw) throws Exception {
        // try-with-resources closes both the document and the stream, even when save fails.
        try (PDDocument d = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int p = 0; p < 20; p++) d.addPage(new PDPage());
            // The same string is both owner and user password, so opening the file needs pw.
            if (pw != null) d.protect(new StandardProtectionPolicy(pw, pw, new AccessPermission()));
            d.save(out);
            return out.toByteArray();
        }
    }

    /** Puts it in the files dir where Type link looks for its cached download. */
    static void cache(String title, String pw) throws Exception {
        // The name follows mainCat_title_subTitle.pdf with the extras open() sends, so the title
        // "t" gives m_t_s.pdf.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "m_" + title + "_s.pdf").toPath(), pdf(pw));
    }

    static ShowPdfActivity openCached(String title, boolean showFab, int page) throws Exception {
        cache(title, null);
        ShowPdfActivity a = open("link", title, "https://localhost:1/none.pdf", showFab, page);
        // Waits until the PDF view has pages, so each caller starts with the document loaded.
        TestSupport.idleUntil(() -> a.pdfView.getPageCount() > 0);
        return a;
    }

    static String title(ShowPdfActivity a) {
        // String.valueOf turns the CharSequence title into a String for comparison.
        return String.valueOf(a.getSupportActionBar().getTitle());
    }

    @Test
    public void assetOpensAtPageAndAsksForStorage() {
        ShowPdfActivity a = open("assets", "t", "rprose/1.pdf", false, 1);
        TestSupport.idleUntil(() -> a.pdfView.getPageCount() > 0);
        // The asset has a single page, so opening at page 1 shows "1/1".
        assertEquals("1/1", title(a));
        assertEquals(View.GONE, a.progressBar.getVisibility());
        // showFab is false, so the bottom-sheet button stays hidden.
        assertEquals(View.GONE, a.bottomSheetButton.getVisibility());
        // Storage permissions are requested on open, with request code 1.
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(ShowPdfActivity.storagePermissions, req.requestedPermissions);
        assertEquals(1, req.requestCode);
    }

    @Test
    public void offlineOpensCachedFileWithStoredPasswordElseToasts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // There is no cached file for "none" and no network, so the activity shows a toast and no
        // download dialog.
        open("link", "none", "https://localhost:1/none.pdf", false, 1);
        assertEquals(app.getString(R.string.checkInternetConnection), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The stored PDFSalt serves as the password for the encrypted cache written next; apply
        // updates the in-memory prefs at once, so the launch below sees it.
        app.getSharedPreferences("PDF", 0).edit().putString("PDFSalt", "pw").apply();
        cache("t", "pw");
        ShowPdfActivity a = open("link", "t", "https://localhost:1/none.pdf", false, 5);
        TestSupport.idleUntil(() -> a.pdfView.getPageCount() > 0);
        assertEquals("5/20", title(a));
        assertEquals(4, a.pdfView.getCurrentPage());
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }

    @Test
    public void linkDownloadsOverHttpsAndFailureClosesDialog() throws Exception {
        File ks = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ks.p12");
        char[] pw = "secret".toCharArray();
        // keytool writes a self-signed RSA key pair for CN=localhost, with a matching SAN, into a
        // PKCS12 store; exit code 0 means it succeeded.
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", ks.getPath(), "-storepass", "secret", "-keyalg", "RSA", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost").inheritIO().start().waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) {
            store.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(store, pw);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        // The same store provides both the key and the trust anchor, so the client trusts the
        // server's own certificate.
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // The old default factory is restored in finally so the rest of the run keeps the stock
        // one.
        SSLSocketFactory old = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        // Port 0 picks a free port; backlog 0 leaves the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        byte[] pdf = pdf(null);
        server.createContext("/1.pdf", x -> {
            x.sendResponseHeaders(200, pdf.length);
            x.getResponseBody().write(pdf);
            x.close();
        });
        server.createContext("/cut.pdf", x -> {
            // A length of 0 makes HttpServer use chunked encoding, so sending 100 bytes and then
            // throwing breaks the transfer mid-body.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(pdf, 0, 100);
            x.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        server.start();
        try {
            String url = "https://localhost:" + server.getAddress().getPort();
            ShowPdfActivity a = open("link", "t", url + "/1.pdf", false, 2);
            ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
            TestSupport.idleUntil(() -> a.pdfView.getPageCount() > 0);
            assertFalse(d.isShowing());
            // The progress dialog's last message reports the whole file as done.
            assertEquals("Downloading 100%", shadowOf(d).getMessage().toString());
            // The download is saved byte for byte under the cache name for title t.
            assertArrayEquals(pdf, Files.readAllBytes(new File(a.getFilesDir(), "m_t_s.pdf").toPath()));
            assertEquals("2/20", title(a));

            // No context serves /missing.pdf, so the server answers 404; the dialog closes and no
            // pages load.
            ShowPdfActivity b = open("link", "u", url + "/missing.pdf", false, 1);
            ProgressDialog e = (ProgressDialog) ShadowDialog.getLatestDialog();
            TestSupport.idleUntil(() -> !e.isShowing());
            assertEquals(0, b.pdfView.getPageCount());

            ShowPdfActivity c = open("link", "v", url + "/cut.pdf", false, 1);
            ProgressDialog f = (ProgressDialog) ShadowDialog.getLatestDialog();
            TestSupport.idleUntil(() -> !f.isShowing());
            // A broken download must leave no cache file behind.
            assertFalse(new File(c.getFilesDir(), "m_v_s.pdf").exists());
        } finally {
            server.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(old);
        }
    }

    @Test
    public void webTypesLoadTheWebView() {
        ShowPdfActivity a = open("weblink", "t", "https://example.org/page", false, 1);
        // weblink loads the URL into the WebView and hides the PDF view.
        assertEquals("https://example.org/page", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.webView.getVisibility());
        assertEquals(View.GONE, a.pdfView.getVisibility());

        // The app ships no HTML asset; the one asset it has is read as text all the same.
        a = open("webhtml", "t", "rprose/1.pdf", false, 1);
        assertTrue(shadowOf(a.webView).getLastLoadDataWithBaseURL().data.startsWith("%PDF"));
        assertEquals(View.VISIBLE, a.webView.getVisibility());
    }

    @Test
    public void jumpToPageAcceptsOnlyOneToPageCount() throws Exception {
        ShowPdfActivity a = openCached("t", false, 3);
        shadowOf(a).clickMenuItem(R.id.action_search);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input field is the first child of the dialog's custom view container.
        EditText field = (EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Covers empty, non-numeric, below range (0) and above the 20 pages (21) input. Clearing
        // the error first means each assertion sees only an error set by that click.
        for (String bad : new String[]{"", "1a", "0", "21"}) {
            field.setError(null);
            field.setText(bad);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertNotNull(bad, field.getError());
        }
        // "20" is in range: the dialog closes and the view moves to index 19.
        field.setText("20");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(d.isShowing());
        assertEquals(19, a.pdfView.getCurrentPage());
        assertEquals("20/20", title(a));
    }

    @Test
    public void nightAndDayItemsSwap() {
        ShowPdfActivity a = open("assets", "t", "rprose/1.pdf", false, 1);
        TestSupport.idleUntil(() -> a.pdfView.getPageCount() > 0);
        a.onOptionsItemSelected(a.nightModeItem);
        assertTrue(a.pdfView.isNightMode());
        assertTrue(a.dayModeItem.isVisible());
        assertFalse(a.nightModeItem.isVisible());
        a.onOptionsItemSelected(a.dayModeItem);
        assertFalse(a.pdfView.isNightMode());
        assertFalse(a.dayModeItem.isVisible());
        assertTrue(a.nightModeItem.isVisible());
    }

    @Test
    public void sectionsSheetHighlightsCurrentAndJumps() throws Exception {
        ShowPdfActivity a = openCached(CH2, true, 20);
        // showFab is true, so the bottom-sheet button shows.
        assertEquals(View.VISIBLE, a.bottomSheetButton.getVisibility());
        a.bottomSheetButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Waits until the sheet's list has laid out both rows.
        TestSupport.idleUntil(() -> ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getChildCount() == 2);
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, a.floatButton.getVisibility());
        int white = a.getColor(R.color.white);
        assertNotEquals(white, ((TextView) list.getChildAt(0).findViewById(R.id.title)).getCurrentTextColor());
        // Opened at page 20, the second entry is the current one: its title is white and its row
        // has the selected background.
        assertEquals(white, ((TextView) list.getChildAt(1).findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(R.drawable.bottom_select_background,
                shadowOf(list.getChildAt(1).findViewById(R.id.constraint).getBackground()).getCreatedFromResId());
        // Tapping the first entry jumps to index 0, closes the sheet and shows the floating button
        // again.
        list.getChildAt(0).performClick();
        assertEquals(0, a.pdfView.getCurrentPage());
        assertFalse(sheet.isShowing());
        assertEquals(View.VISIBLE, a.floatButton.getVisibility());
        a.pdfView.jumpTo(4, false);
        a.bottomSheetButton.performClick();
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> again.getChildCount() == 2);
        // After a jump to index 4, the first entry becomes the highlighted one.
        assertEquals(white, ((TextView) again.getChildAt(0).findViewById(R.id.title)).getCurrentTextColor());
    }

    @Test
    public void backSavesLastReadState() throws Exception {
        ShowPdfActivity a = openCached(CH2, true, 5);
        // Back stores the launch extras and the page in the "PDF" prefs and finishes the activity.
        a.onBackPressed();
        SharedPreferences p = a.getSharedPreferences("PDF", 0);
        assertEquals("link", p.getString("Type", null));
        assertEquals(CH2, p.getString("title", null));
        assertEquals("s", p.getString("subTitle", null));
        assertEquals("m", p.getString("mainCat", null));
        assertEquals("https://localhost:1/none.pdf", p.getString("pdfName", null));
        // The page is saved 1-based, as it was passed in: 5.
        assertEquals(5, p.getInt("pdfPage", 0));
        assertTrue(p.getBoolean("showFab", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void topAndSliderButtonsAndMenuLinks() throws Exception {
        ShowPdfActivity a = openCached("t", false, 9);
        // The floating button jumps to the first page.
        a.floatButton.performClick();
        assertEquals("1/20", title(a));
        // The slider button shows the page list and hides itself.
        a.pdfSliderButton.performClick();
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals(View.GONE, a.pdfSliderButton.getVisibility());

        shadowOf(a).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=" + a.getPackageName(),
                shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(a.getPackageName()));
        shadowOf(a).clickMenuItem(R.id.action_feedback);
        // Submitting the feedback dialog empty shows the empty-feedback toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertEquals(a.getString(R.string.empty_feedback), ShadowToast.getTextOfLatestToast());
    }
}
