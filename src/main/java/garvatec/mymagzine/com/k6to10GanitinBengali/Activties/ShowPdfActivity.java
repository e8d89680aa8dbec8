/*
 * Shows one piece of study content, chosen by the intent's "Type" extra: a PDF from assets, a PDF
 * cached in internal storage (downloaded first if it is missing), a remote page in a WebView, or
 * HTML read from assets. A drawing overlay with a tool palette sits above the reader, and the
 * options menu adds bookmarks, night mode, page jump, screenshot sharing, feedback and rating.
 * Reader state is kept in public fields, and the handler classes get it by receiving the activity
 * itself. onCreate must bind every view before wiring listeners. Menu items only exist after
 * onCreateOptionsMenu, which menuCreated records. onBackPressed saves the open item to the "PDF"
 * preferences.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.Activties;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import app.handlers.BookmarkToggleTask;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener;
import app.handlers.AdBannerRunnable;
import app.handlers.AlphaSeekBarListener;
import app.handlers.BookmarkLoaderTask;
import app.handlers.ChapterPickerClickListener;
import app.handlers.ClearDrawLongClickListener;
import app.handlers.ColorBlackClickListener;
import app.handlers.ColorBlueClickListener;
import app.handlers.ColorGreenClickListener;
import app.handlers.ColorPinkClickListener;
import app.handlers.ColorRedClickListener;
import app.handlers.ColorYellowClickListener;
import app.handlers.DismissClickListener;
import app.handlers.DrawToggleClickListener;
import app.handlers.FeedbackClickListener;
import app.handlers.PageJumpClickListener;
import app.handlers.PdfDownloadTask;
import app.handlers.PdfHideToolsCallback;
import app.handlers.PdfPageChangeListener;
import app.handlers.ScrollToTopClickListener;
import app.handlers.ShowToolsClickListener;
import app.handlers.StrokeWidthSeekBarListener;
import app.handlers.SwitchActionClickListener;
import app.handlers.SwitchClearClickListener;
import app.handlers.SwitchClickListener;
import app.handlers.WidthToolClickListener;
import app.handlers.ToolsToggleClickListener;

import password.ColorToggleClickListener;

import app.magazine.ChapterTitleAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import base.BaseActivity;

import garvatec.divyanshu.draw.widget.CircleView;
import garvatec.divyanshu.draw.widget.DrawView;
import garvatec.github.barteksc.pdfviewer.PDFView;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.ExtendedMovableFloatingActionButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

import permissionrequest.PermissionRequest;

import permissioncheck.PermissionCheck;

import app.tasks.TaskRunner;




import navigation.NavigationClickListener;

import pages.PageListener;

public class ShowPdfActivity extends BaseActivity {
    /**
     * Requested together in onCreate with request code 1, but only when the write permission is
     * not yet granted.
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public PDFView pdfView;
    public String title, contentType, pdfName, subTitle, mainCategory;
    public WebView webView;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public MenuItem nightModeItem, dayModeItem;
    public DrawView drawView;
    public ConstraintLayout drawToolsLayout;
    public MenuItem bookmarkItem;
    public ImageView eraserButton, widthButton, colorButton, opacityButton, undoButton, redoButton;
    public SeekBar widthSeekBar, opacitySeekBar;
    public CircleView opacityCircleView, widthCircleView;
    public ImageView blackColorButton, redColorButton, yellowColorButton, greenColorButton, blueColorButton, pinkColorButton, brownColorButton;
    public LinearLayout colorPalette;
    public MaterialTextView drawTextView;
    public ConstraintLayout constraintLayout;
    /**
     * Zero-based page index passed to defaultPage. It stays 1 unless the intent carries a non-zero
     * "pageNumber", in which case that number minus one is used. onBackPressed stores it plus one.
     */
    public int currentPage = 1;
    /**
     * Self reference, used where code needs the activity as a Context or passes it to handlers.
     */
    public ShowPdfActivity activity = this;
    public boolean showFab;
    public ExtendedMovableFloatingActionButton bottomSheetButton, floatButton;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    /**
     * Set to true only in onCreateOptionsMenu. syncReadingProgress is skipped while it is false,
     * because the bookmark menu item does not exist yet.
     */
    public boolean menuCreated = false;
    public MaterialButton pdfSliderButton;
    public ChapterTitleAdapter chapterAdapter;
    /**
     * Read from preferences key "PDFSalt" in onCreate and handed to every PDF load as the document
     * password, so it must be set before any load call.
     */
    public String pdfSalt;
    public AdView adView;

    public ShowPdfActivity() {
        new ArrayList<>();
    }

    /**
     * Scales dp by densityDpi/160. For example, at 480 dpi the factor is 3.0, so 56 dp gives 168
     * px. It needs a base context, so call it only after the activity is attached.
     */
    public final float dpToPx(float dp) {
        float px = dp * (getBaseContext().getResources().getDisplayMetrics().densityDpi / 160f);
        return px;
    }

    /**
     * Marks the chosen swatch by shrinking all seven palette buttons back to scale 1 and then
     * enlarging the given one to 1.5. The argument must be non-null and should be one of the
     * seven, or no swatch appears selected.
     */
    public final void selectColorButton(ImageView view) {
        blackColorButton.setScaleX(1.0f);
        blackColorButton.setScaleY(1.0f);

        redColorButton.setScaleX(1.0f);
        redColorButton.setScaleY(1.0f);

        brownColorButton.setScaleX(1.0f);
        brownColorButton.setScaleY(1.0f);

        pinkColorButton.setScaleX(1.0f);
        pinkColorButton.setScaleY(1.0f);

        greenColorButton.setScaleX(1.0f);
        greenColorButton.setScaleY(1.0f);

        yellowColorButton.setScaleX(1.0f);
        yellowColorButton.setScaleY(1.0f);

        blueColorButton.setScaleX(1.0f);
        blueColorButton.setScaleY(1.0f);

        view.setScaleX(1.5f);
        view.setScaleY(1.5f);
    }

    /**
     * Opens a PDF already stored in internal files. The name must not include the extension,
     * because ".pdf" is appended here.
     */
    public final void openCachedPdf(String name) {
        Log.e("OpenPDf", " " + getFilesDir() + File.separator + name + ".pdf");

        // Builds the same path whose existence the "link" branch of onCreate checks:
        // filesDir/mainCategory_title_subTitle.pdf.
        File pdfFile = new File(getFilesDir() + File.separator + name + ".pdf");


        Uri uri = Uri.fromFile(pdfFile);
        String path = uri.getPath();


        // Uses the same builder chain as the assets branch: start on currentPage, decrypt with
        // pdfSalt, and hand the activity to the error, load and page-change handlers, which can
        // then update its fields.
        pdfView.fromUri(uri)
                .onPageError(new PageListener(ShowPdfActivity.this))
                .defaultPage(currentPage)
                .password(pdfSalt)
                .onLoad(new PdfHideToolsCallback(ShowPdfActivity.this))
                .onPageChange(new PdfPageChangeListener(ShowPdfActivity.this))
                .load();

    }


    /**
     * Shares a saved screenshot through the system chooser. The image is attached as a content
     * URI, and the text carries the store listing address for this package.
     */
    public final void shareScreenshot(File file) {
        Toast.makeText(activity, "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        String url;
        Log.e("File Path", file.getAbsolutePath());
        // The authority is the package name plus ".provider", so it must match a FileProvider
        // declared under that authority. If it does not match, this call throws before any intent
        // is built.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

        grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setDataAndType(uri, "image/*");
        // The read grant on the intent lets whichever app is picked open the content URI without
        // storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Check Out this Application!");

        url = "For it click on link: https://play.google.com/store/apps/details?id=" + getPackageName();

        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // If nothing can handle the chooser, the exception is swallowed and only the earlier toast
        // is shown.
        try {
            startActivity(Intent.createChooser(intent, "Share image to.."));
        } catch (ActivityNotFoundException ex) {
        }

    }

    /**
     * Queues BookmarkLoaderTask on the shared TaskRunner executor, so bookmark state is refreshed
     * off the UI thread.
     */
    public final void syncReadingProgress() {
        TaskRunner.getInstance().executor.execute(new BookmarkLoaderTask(this));
    }

    /**
     * Binds all views first, then reads the intent extras, then picks one of four display modes
     * from "Type", and finally wires the drawing tools. The "Type" extra must be present: it is
     * logged and compared without a null check, so a missing value throws here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);

        // The same private "PDF" preferences file stores the password here and the last-opened
        // item in onBackPressed.
        preferences = getSharedPreferences("PDF", MODE_PRIVATE);

        constraintLayout = findViewById(R.id.constraint);


        drawView = findViewById(R.id.custom_view);
        drawToolsLayout = findViewById(R.id.draw_tools);

        eraserButton = findViewById(R.id.image_draw_eraser);
        widthButton = findViewById(R.id.image_draw_width);
        colorButton = findViewById(R.id.image_draw_color);
        opacityButton = findViewById(R.id.image_draw_opacity);
        undoButton = findViewById(R.id.image_draw_undo);
        redoButton = findViewById(R.id.image_draw_redo);
        opacitySeekBar = findViewById(R.id.seekBar_opacity);
        widthSeekBar = findViewById(R.id.seekBar_width);
        opacityCircleView = findViewById(R.id.circle_view_opacity);
        widthCircleView = findViewById(R.id.circle_view_width);
        blackColorButton = findViewById(R.id.image_color_black);
        redColorButton = findViewById(R.id.image_color_red);
        yellowColorButton = findViewById(R.id.image_color_yellow);
        greenColorButton = findViewById(R.id.image_color_green);
        blueColorButton = findViewById(R.id.image_color_blue);

        pinkColorButton = findViewById(R.id.image_color_pink);
        brownColorButton = findViewById(R.id.image_color_brown);
        colorPalette = findViewById(R.id.draw_color_palette);
        drawTextView = findViewById(R.id.draw_text);

        pdfView = findViewById(R.id.Pdview);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_bar);
        View view = findViewById(R.id.view);
        floatButton = findViewById(R.id.floatButton);
        pdfSliderButton = findViewById(R.id.pdfSlider);
        recyclerView = findViewById(R.id.recyclerView);
        adView = findViewById(R.id.frameLayout);

        // Posted rather than run inline, so the banner setup happens on the UI thread after the ad
        // view has been attached.
        adView.post(new AdBannerRunnable(ShowPdfActivity.this));


        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(activity, 1));

        // Only asks when the write permission is missing. Loading continues without waiting for
        // the user's answer.
        if (PermissionCheck.check(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionRequest.request(this, storagePermissions, 1);
        }


        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        contentType = intent.getStringExtra("Type");
        pdfName = intent.getStringExtra("pdfName");
        subTitle = intent.getStringExtra("subTitle");
        mainCategory = intent.getStringExtra("mainCat");
        // When false (or absent), the chapter picker button is hidden. The draw mode hides it
        // again in any case.
        showFab = intent.getBooleanExtra("showFab", false);

        toolbar.setTitle(subTitle);

        bottomSheetButton = findViewById(R.id.showBottomSheet);
        if (showFab) {
            bottomSheetButton.setVisibility(View.VISIBLE);
        } else {
            bottomSheetButton.setVisibility(View.GONE);
        }

        bottomSheetButton.setOnClickListener(new ChapterPickerClickListener(ShowPdfActivity.this));

        // Converts the caller's one-based page to zero-based. For example, pageNumber 5 gives
        // currentPage 4, and an absent extra gives 0. An explicit 0 leaves the field at its
        // initial 1.
        if (getIntent().getIntExtra("pageNumber", 1) != 0) {
            currentPage = getIntent().getIntExtra("pageNumber", 1) - 1;
        }

        webView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);


        Log.e("Showpdf", getIntent().getStringExtra("Type"));

        // If the key is missing, the literal default is used as the password.
        pdfSalt = preferences.getString("PDFSalt", "PDFSALT");


        // Matching is case-insensitive, so "Assets" and "ASSETS" select this branch as well. In
        // this mode pdfName is a path inside the app's assets.
        if (getIntent().getStringExtra("Type").equalsIgnoreCase("assets")) {
            //Displays pdf from assets
            pdfView.fromAsset(pdfName)
                    .onPageError(new PageListener(ShowPdfActivity.this))
                    .defaultPage(currentPage)
                    .password(pdfSalt)
                    .onLoad(new PdfHideToolsCallback(ShowPdfActivity.this))
                    .onPageChange(new PdfPageChangeListener(ShowPdfActivity.this))
                    .load();
        } else if (getIntent().getStringExtra("Type").equalsIgnoreCase("link")) {
            //.. Handles link request

            boolean PDFisDownloaded = false;

            //First we check whether PDF has Alredy been Downloaded
            try {
                // The cache name joins category, title and subtitle with underscores. For example,
                // "Algebra", "Ch1" and "Part2" give Algebra_Ch1_Part2.pdf. Two items whose parts
                // join to the same string would share one file.
                String directory = getFilesDir() + File.separator + mainCategory + "_" + title + "_" + subTitle + ".pdf";
                PDFisDownloaded = (new File(directory)).exists();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // A cached file is opened without any network check, so previously downloaded items
            // work offline.
            if (PDFisDownloaded) {
                //... PDF already downloaded Just open it
                openCachedPdf(mainCategory + "_" + title + "_" + subTitle);
            } else {
                //... PDF not downloaded yet

                boolean networkConnection = false;

                ConnectivityManager cm =
                        (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network counts as offline. The Toast branch then runs and nothing
                // is loaded.
                networkConnection = activeNetwork != null &&
                        activeNetwork.isConnected();

                if (networkConnection) {
                    //Init dialog
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    // The dialog cannot be cancelled by the user, and it is passed to
                    // PdfDownloadTask together with the activity.
                    progressDialog.setMessage("First Time Downloading Require, Once Downloaded use Offline");
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    //download pdf Async
                    TaskRunner.getInstance().executor.execute(new PdfDownloadTask(ShowPdfActivity.this, progressDialog));
                } else {
                    Toast.makeText(this, getString(R.string.checkInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (getIntent().getStringExtra("Type").equalsIgnoreCase("weblink")) {

            // Web modes swap the PDF view for the WebView and also show the extra view bound in
            // onCreate.
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);

            //Use for web viewer

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning true tells the WebView the host handled the navigation, so tapped
                    // links do not load and the first page stays.
                    return true;
                }

            });

            webView.loadUrl(pdfName);

            // Usually false during onCreate, since the options menu is built later, so the sync is
            // normally skipped here.
            if (menuCreated) {
                syncReadingProgress();
            }

        } else if (getIntent().getStringExtra("Type").equalsIgnoreCase("webhtml")) {

            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);

            //Use for html viewer
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVerticalScrollBarEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
            // The scrollbar drawable setters exist only from API 29, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                webView.setVerticalScrollbarTrackDrawable(getResources().getDrawable(R.drawable.scrollbar, null));
                webView.setVerticalScrollbarThumbDrawable(getResources().getDrawable(R.color.color_red, null));
            }
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setDisplayZoomControls(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                    // The sync runs after each finished page load, but only once the menu exists,
                    // so the bookmark item can be updated.
                    if (menuCreated) {
                        syncReadingProgress();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });

            //Load Html from assets
            AssetManager assetManager = getAssets();
            InputStream in = null;
            try {
                in = assetManager.open(pdfName);
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();
                String nextLine;
                // readLine drops line terminators, so the file's lines are joined into one string
                // before loading.
                while ((nextLine = reader.readLine()) != null) {
                    sb.append(nextLine);
                }
                reader.close();

                // A null base URL means relative references in the HTML cannot resolve against the
                // assets folder.
                webView.loadDataWithBaseURL(null, sb.toString(), "text/html", " UTF-8", null);
            } catch (IOException exception) {
                // On a read failure the error is only logged and the WebView stays empty.
                Log.e("MSG", String.valueOf(exception));
            }
        }

        // From here on, the drawing tools are wired for every mode. Each handler gets the activity
        // so it can reach drawView and the palette fields.
        drawTextView.setOnClickListener(new ToolsToggleClickListener(0, this));

        // Gives the opacity preview a fixed radius. The width preview is left for its own handlers
        // to size.
        opacityCircleView.setCircleRadius(100);

        eraserButton.setOnClickListener(new DrawToggleClickListener(this));

        // A long press on the eraser has its own handler, separate from the tap that toggles
        // drawing.
        eraserButton.setOnLongClickListener(new ClearDrawLongClickListener(this));
        widthButton.setOnClickListener(new WidthToolClickListener(this));
        opacityButton.setOnClickListener(new ActionClickListener(1, this));


        colorButton.setOnClickListener(new ColorToggleClickListener(1, this));
        undoButton.setOnClickListener(new SwitchClearClickListener(0, this));
        redoButton.setOnClickListener(new SwitchActionClickListener(0, this));

        blackColorButton.setOnClickListener(new ColorBlackClickListener(this));
        redColorButton.setOnClickListener(new ColorRedClickListener(this));
        yellowColorButton.setOnClickListener(new ColorYellowClickListener(this));

        greenColorButton.setOnClickListener(new ColorGreenClickListener(this));
        blueColorButton.setOnClickListener(new ColorBlueClickListener(this));
        pinkColorButton.setOnClickListener(new ColorPinkClickListener(this));

        // The brown swatch is wired with a different listener class from the other six colours.
        brownColorButton.setOnClickListener(new SwitchClickListener(0, this));


        opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        widthSeekBar.setOnSeekBarChangeListener(new StrokeWidthSeekBarListener(this));

        floatButton.setOnClickListener(new ScrollToTopClickListener(this));

        pdfSliderButton.setOnClickListener(new ShowToolsClickListener(this));

    }

    /**
     * Animates the layout vertically: visible means translation 0, the resting position, and
     * hidden pushes it 56 dp down, for example 168 px at 480 dpi. The view stays in the layout
     * either way.
     */
    public final void slideLayout(ConstraintLayout layout, boolean isVisible) {

        float height;
        height = isVisible ? 0 : 56;
        layout.animate().translationY(dpToPx(height));
    }

    /**
     * Saves everything needed to reopen this item before the activity finishes. The seven keys are
     * written with separate apply calls.
     */
    @Override
    public final void onBackPressed() {

        preferences.edit().putString("Type", contentType).apply();
        preferences.edit().putString("title", title).apply();
        preferences.edit().putString("subTitle", subTitle).apply();
        preferences.edit().putString("mainCat", mainCategory).apply();
        preferences.edit().putString("pdfName", pdfName).apply();
        // Stored one-based, so reading it back as "pageNumber" reproduces the same page. For
        // example, index 4 is saved as 5.
        preferences.edit().putInt("pdfPage", currentPage + 1).apply();
        preferences.edit().putBoolean("showFab", showFab).apply();

        super.onBackPressed();
    }

    /**
     * Both menu resources are inflated into one menu. Day mode starts hidden, so exactly one of
     * day and night is visible, and the selection handler keeps it that way. contentType must be
     * non-null here.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        getMenuInflater().inflate(R.menu.pdf_menu, menu);
        nightModeItem = menu.findItem(R.id.action_nightmode);
        dayModeItem = menu.findItem(R.id.action_daymode);
        bookmarkItem = menu.findItem(R.id.book_mark);
        dayModeItem.setVisible(false);
        menuCreated = true;


        // Web pages get no bookmark item. HTML content loses night mode and page search, since
        // those act on the PDF view. All other types show every item.
        if (contentType.equalsIgnoreCase("weblink")) {
            bookmarkItem.setVisible(false);
        } else if (contentType.equalsIgnoreCase("webhtml")) {
            nightModeItem.setVisible(false);
            menu.findItem(R.id.action_nightmode).setVisible(false);
            menu.findItem(R.id.action_search).setVisible(false);
        } else {
            nightModeItem.setVisible(true);
            menu.findItem(R.id.action_nightmode).setVisible(true);
            menu.findItem(R.id.action_search).setVisible(true);
            bookmarkItem.setVisible(true);

        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every branch except feedback falls through to the superclass call at the end.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.book_mark) {
            // The toggle is queued on the shared executor before the reload, so the menu item can
            // reflect the new bookmark state.
            TaskRunner.getInstance().executor.execute(new BookmarkToggleTask(this));
            syncReadingProgress();
        } else if (id == R.id.draw_over_pdf) {

            // Enabling the drawing cache lets the overlay's strokes be captured. The floating
            // buttons are hidden so they do not cover the canvas.
            drawView.setDrawingCacheEnabled(true);
            drawTextView.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.VISIBLE);
            drawToolsLayout.setVisibility(View.VISIBLE);


            floatButton.setVisibility(View.GONE);
            bottomSheetButton.setVisibility(View.GONE);

        } else if (id == R.id.action_rate) {
            // Tries the store app's market scheme first. If no app handles it, the web listing is
            // opened instead, and that second launch is not wrapped in a try.
            final Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.action_share) {
            String text = getApplicationContext().getPackageName();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.about_app) + text);
            shareIntent.setType("text/plain");
            // Sent as a plain text share without a chooser: the about_app text followed by the
            // package name.
            startActivity(shareIntent);
        } else if (id == R.id.action_search) {
            float density = getResources().getDisplayMetrics().density;
            EditText editText = new EditText(this);
            editText.setHint("Enter Page Number");
            // The phone input type brings up a numeric keypad, so page numbers are easy to enter.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Jump To Page");

            alert.setPositiveButton("ok", null);
            alert.setNegativeButton("cancel", null);
            AlertDialog alertDialog = alert.create();
            // Padding is given in dp and scaled by density. For example, at density 3.0, 24 dp
            // becomes 72 px.
            alertDialog.setView(editText, (int) (24 * density), (int) (8 * density), (int) (24 * density), (int) (5 * density));
            alertDialog.show();
            // getButton returns null until show() has run, so the listener must be replaced after
            // showing. Overriding the positive button this way stops the automatic dismiss and
            // leaves that to PageJumpClickListener, which receives the dialog.
            Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            okButton.setOnClickListener(new PageJumpClickListener(this, editText, alertDialog));

        } else if (id == R.id.action_daymode) {
            dayModeItem.setVisible(false);
            nightModeItem.setVisible(true);
            pdfView.setNightMode(false);

        } else if (id == R.id.action_nightmode) {
            dayModeItem.setVisible(true);
            nightModeItem.setVisible(false);
            pdfView.setNightMode(true);

        } else if (id == R.id.action_sharepic) {

            // The tool panel is hidden first so it does not appear in the capture. The strokes in
            // drawView remain visible.
            if (drawToolsLayout.getVisibility() == View.VISIBLE) {
                drawToolsLayout.setVisibility(View.GONE);
            }

            View view = constraintLayout;
            // The timestamp suffix gives each capture a unique file name in the app-specific
            // external files directory.
            String saveImageName = "1Goal" + System.currentTimeMillis();

            try {
                String file_path = this.getExternalFilesDir(null).getPath();
                File dir = new File(file_path);
                if (!dir.exists())
                    dir.mkdirs();
                String fileName = file_path + "/" + saveImageName + ".png";

                view.setDrawingCacheEnabled(true);
                // The cache bitmap is copied before the cache is disabled, because disabling it
                // can release that bitmap.
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);

                File file = new File(fileName);
                FileOutputStream fOut = new FileOutputStream(file);

                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                shareScreenshot(file);

            } catch (IOException e) {
                Log.e("IOException", e.toString());
            }


        } else if (id == R.id.action_feedback) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);

            View dialogLayout = inflater.inflate(R.layout.dialog_feedback, null);
            builder.setView(dialogLayout);

            EditText editText = dialogLayout.findViewById(R.id.edt_feedback);

            TextView buttonSubmit = dialogLayout.findViewById(R.id.btn_submit);
            TextView buttonCancel = dialogLayout.findViewById(R.id.btn_cancel);

            AlertDialog dialog = builder.create();
            // The animation style is set on the window before show() so the entry transition uses
            // it. The transparent background lets the custom layout define the dialog's shape.
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();


            buttonCancel.setOnClickListener(new DismissClickListener(dialog));
            buttonSubmit.setOnClickListener(new FeedbackClickListener(editText,
                    dialog, this));

            // Returning true marks the item as handled here, so the superclass call is skipped for
            // feedback.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
