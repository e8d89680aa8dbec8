/*
 * Shows one screen listing hard-coded chapter PDF entries for the category string passed in the
 * "Type" intent extra, with a toolbar search box that filters them. onCreate reads the extra and
 * builds the list through addDataToList. It then sets a toolbar title for a few known strings and
 * hands the list to SubCategoryAdapter, with a SubCategoryAdapterCallback as the click listener.
 * onCreateOptionsMenu connects the SearchView to this activity, so each keystroke reaches
 * onQueryTextChange, which rebuilds the adapter's items from its filteredItems. Banner and
 * full-screen ads are started from onCreate and onResume, and the menu also offers rating, sharing
 * and a feedback dialog.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.Activties;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import app.handlers.AdBannerRunnable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.SubCategoryAdapterCallback;
import app.handlers.SubCategoryCallback;
import app.handlers.SubCategoryFeedbackListener;

import app.magazine.SubCategoryAdapter;
import magazine.SubCategoryItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the chapter list for the category named by the "Type" intent extra. The list can be
 * narrowed from the toolbar search box: onQueryTextChange filters the adapter's items by title.
 */
public class SubCategoryActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public static final int NO_VALUE = 0;
    /**
     * Set once in onCreate over items, before the toolbar menu that holds the search box is built.
     * onQueryTextChange reads and rewrites this adapter's items and filteredItems lists.
     */
    public SubCategoryAdapter adapter;
    /**
     * This list is passed to the adapter's constructor. onCreate clears it and refills it from
     * addDataToList, so it holds one category's entries.
     */
    public ArrayList<SubCategoryItem> items = new ArrayList<>(); // Updated list of items
    /**
     * This frame is the container handed to the AdBannerRunnable that onCreate posts.
     */
    public FrameLayout frame;
    public InterstitialAd interstitialAd;
    /**
     * The category string from the "Type" extra. It selects both the toolbar title and which
     * hard-coded list addDataToList returns. It must be non-null, because both places call
     * equalsIgnoreCase on it.
     */
    public String type;

    /**
     * Runs the setup in a fixed order. The layout comes first so the findViewById calls find their
     * views, then the toolbar becomes the action bar, then the data is loaded, then the
     * RecyclerView is built. The adapter is created only after items has been filled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        frame = findViewById(R.id.frameLayout);
        // post queues the runnable on the main thread instead of running it now, so it runs after
        // onCreate has returned.
        frame.post(new AdBannerRunnable(this, frame));

        // Initialize Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // This must run before getSupportActionBar, so that the action bar returned is backed by
        // this toolbar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws here if there is no action bar, so onCreate stops before the title and list are set
        // up.
        Objects.requireNonNull(actionBar);
        // Shows the up arrow. A tap on it arrives in onOptionsItemSelected as android.R.id.home,
        // which finishes the activity.
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // getStringExtra returns null when the extra is absent. The next line then throws inside
        // addDataToList, so any caller starting this screen must put a "Type" string.
        type = getIntent().getStringExtra("Type"); // Category type
        // Clearing before addAll keeps the list to a single category's entries instead of
        // appending to whatever was there.
        items.clear();
        // For a type that addDataToList does not recognise, the result is an empty list, so the
        // screen shows no rows rather than failing.
        items.addAll(addDataToList(type)); // Populate items based on type

        // Set the toolbar title dynamically based on the category type
        if (type.equalsIgnoreCase("K-12 RS Aggarwal Solutions")) {
            getSupportActionBar().setTitle("K-12 RS Aggarwal");
        } else if (type.equalsIgnoreCase("K-11 RS Aggarwal Solutions")) {
            getSupportActionBar().setTitle("K-11 RS Aggarwal");
        } else if (type.equalsIgnoreCase("K-10 RS Aggarwal Solutions")) {
            getSupportActionBar().setTitle("K-10 RS Aggarwal");
        }else if (type.equalsIgnoreCase("K-9 RS Aggarwal Solutions")) {
            getSupportActionBar().setTitle("K-9 RS Aggarwal");
        }
        else if (type.equalsIgnoreCase("K-8 RS Aggarwal Solutions")) {
            getSupportActionBar().setTitle("K-8 RS Aggarwal");
        }
        else if (type.equalsIgnoreCase("K-7 RS Aggarwal Solutions")) {
            getSupportActionBar().setTitle("K-7 RS Aggarwal");
        }
        else if (type.equalsIgnoreCase("K-6 RS Aggarwal Solutions")) {
            getSupportActionBar().setTitle("K-6 RS Aggarwal");
        }
        else if (type.equalsIgnoreCase("html files")) {
            getSupportActionBar().setTitle("html files");
        }

        // Initialize RecyclerView
        adapter = new SubCategoryAdapter(SubCategoryActivity.this, items);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // This declares that adapter changes never change the RecyclerView's own size. It can then
        // skip re-measuring itself when items are inserted or removed.
        recyclerView.setHasFixedSize(true);
        // With only a context, LinearLayoutManager lays the rows out vertically, one item per row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The click listener is set on the adapter after setAdapter. That order is harmless
        // because no row can be tapped until onCreate has returned.
        recyclerView.setAdapter(adapter);

        // Set listener to handle item clicks
        adapter.listener = new SubCategoryAdapterCallback(this);
    }

    /**
     * Handles every toolbar action. Only the feedback branch returns true itself. Home, rate and
     * share do their work and then fall through to super.onOptionsItemSelected, as does any other
     * item such as the search entry.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // finish does not return from this method, so control goes on to the itemId checks below.
        // The home id matches none of them and reaches the super call at the end.
        if (menuItem.getItemId() == android.R.id.home) finish();

        // Handle Rate Us, Share, and Feedback actions
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_rate) {
            // The store is tried first through its market scheme, built from this app's own
            // package name, so the listing opened is this app's.
            String appPackageName = getPackageName();
            String mPlayStoreLink = "market://details?id=" + appPackageName;
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mPlayStoreLink));
            // FLAG_ACTIVITY_NO_HISTORY keeps the launched store screen out of the back stack. Once
            // the user leaves it, pressing back does not return to it.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                // The catch is reached when no installed app handles the market scheme. The same
                // listing is then opened as an https page, which a browser can show.
                String googlePlayStoreLink = "https://play.google.com/store/apps/details?id=" + appPackageName;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayStoreLink)));
            }
        } else if (itemId == R.id.action_share) {
          String packageName = getApplicationContext().getPackageName();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The message is the about_app string followed directly by the package name. Any
            // separator or link prefix has to be part of about_app itself.
            String msg = getString(R.string.about_app) + packageName;
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            intent.setType("text/plain");
            // The bare ACTION_SEND intent is started as it is, so the system picks or asks which
            // app receives the text/plain message.
            startActivity(intent);
        } else if (itemId == R.id.action_feedback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SubCategoryActivity.this);
            // The view is inflated with a null parent, so the root element's layout_ attributes
            // from the XML are not applied at inflation; the builder then attaches the view to the
            // dialog.
            View view = LayoutInflater.from(SubCategoryActivity.this).inflate(R.layout.dialog_feedback, null);
            builder.setView(view);
            EditText editText = view.findViewById(R.id.edt_feedback);
            // Submit and cancel are plain TextViews acting as buttons. Their click listeners are
            // attached after show.
            TextView submitButton = view.findViewById(R.id.btn_submit);
            TextView cancelButton = view.findViewById(R.id.btn_cancel);
            AlertDialog alertDialog = builder.create();
            // The dialog's window exists only after create, so its animation style is set between
            // create and show. requireNonNull throws if create produced no window.
            Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;
            // A transparent window background leaves the dialog layout's own background as the
            // only visible frame around the content.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();
            // Cancel only dismisses the dialog, and any typed text is dropped with it.
            cancelButton.setOnClickListener(v -> alertDialog.dismiss());

            // The submit listener receives the text field, the dialog and the activity. All submit
            // handling lives in that listener, and this method adds nothing after the tap.
            submitButton.setOnClickListener(new SubCategoryFeedbackListener(editText, alertDialog, SubCategoryActivity.this));
            // Returning true marks the event as consumed, so for this branch alone the super call
            // below is skipped.
            return true;
        }
        // This line is also reached after home, rate and share. For those, the return value comes
        // from AppCompatActivity.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs on every return to the foreground, not only the first start. A new interstitial load
     * request therefore goes out each time, for example after coming back from the store page or a
     * share target.
     */
    @Override
    public final void onResume() {
        // The ad unit id comes from the FullScreen string resource. The load is asynchronous and
        // returns at once, and the outcome goes to SubCategoryCallback, which is given this
        // activity.
        super.onResume();
        // Load a full-screen ad; the callback handles showing it
        InterstitialAd.load(this, getString(R.string.FullScreen), new AdRequest.Builder().build(), new SubCategoryCallback(SubCategoryActivity.this));
    }

    /**
     * The SearchView calls this for every change to the query text, including clearing it. It
     * rebuilds adapter.items from adapter.filteredItems: an empty query copies every entry back,
     * otherwise it keeps entries whose title contains the query regardless of case. Example: in
     * "K-9 Math Solutions in English", typing "circle" keeps "Ch-16 Circumference Of Circle" and
     * "Ch-18 Area Of Circle", two rows.
     */
    @Override
    public final boolean onQueryTextChange(String query) {
        // Clear current items and add filtered items based on the query
        adapter.items.clear();
        // An empty query brings back the all-empty entry at index 1. Any non-empty query drops it,
        // since an empty title contains no non-empty text.
        if (query.isEmpty()) {
            adapter.items.addAll(adapter.filteredItems); // Revert to full list
        } else {
            for (SubCategoryItem item : adapter.filteredItems) {
                // Both sides are lowercased in the default locale before contains, and the match
                // is on any substring, not whole words. So in "K-10 Math Solutions in English",
                // "ch-2" keeps Ch-2 and Ch-20 through Ch-26, eight rows. Bengali titles have no
                // letter case, so lowercasing leaves them unchanged.
                if (item.title.toLowerCase().contains(query.toLowerCase())) {
                    adapter.items.add(item); // Filtered list
                }
            }
        }
        // The whole list was rebuilt, so a full refresh is signalled rather than per-item changes.
        adapter.notifyDataSetChanged(); // Update the RecyclerView
        // Returning false lets the SearchView carry out its default handling, such as showing
        // suggestions if any are available.
        return false;
    }

    /**
     * Both menu resources are inflated into the same Menu, so the search entry and the rate, share
     * and feedback items appear together. R.id.search must exist in one of them, or findItem
     * returns null and the next lines throw.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu components
        getMenuInflater().inflate(R.menu.search_menu, menu);
        getMenuInflater().inflate(R.menu.my_menu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        // getActionView returns the view declared for the search item. The cast succeeds only if
        // that view is an androidx SearchView.
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint("Search Books!");
        // This activity receives the query text; onQueryTextChange does the filtering.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Pressing the search key changes nothing, because filtering already happened on each
     * keystroke. Returning false lets the SearchView do its default submit handling.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

        // Populate items based on the category type
    private ArrayList<SubCategoryItem> addDataToList(String type) {
        // Builds a new list on each call from hard-coded entries. It compares type
        // case-insensitively with six category strings: Bengali and English solutions for classes
        // 8, 9 and 10. An unmatched type gives an empty list. Each entry passes the chapter number
        // as its first and last argument, plus a label, the literal "link", and a PDF URL ending
        // in <language>/k<class>/<chapter>.pdf. Every list has an all-empty entry at index 1, so
        // from chapter 2 onward a chapter's index equals its number; chapter 5 sits at index 5.
        ArrayList<SubCategoryItem> chapters = new ArrayList<>();
        // Bengali, class 10: 26 chapters plus the all-empty entry, 27 items in total, with URLs
        // under bengali/k10.
        if (type.equalsIgnoreCase("K-10 Ganit Solutions in Bengali")) {
            chapters.add(new SubCategoryItem("1", "Ch-1 একচলবিশিষ্ট দ্বিঘাত সমীকরণ", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/1.pdf","1"));
            // The all-empty entry. It shows when the screen opens and again after the search box
            // is emptied, but no non-empty search keeps it.
            chapters.add(new SubCategoryItem("","","","",""));
            chapters.add(new SubCategoryItem("2", "Ch-2 সরল সুদকষা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/2.pdf","2"));
            chapters.add(new SubCategoryItem("3", "Ch-3 বৃত্ত সম্পর্কিত উপপাদ্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/3.pdf","3"));
            chapters.add(new SubCategoryItem("4", "Ch-4 আ\u09dfতঘন", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/4.pdf","4"));
            chapters.add(new SubCategoryItem("5", "Ch-5 অনুপাত ও সমানুপাত", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/5.pdf","5"));
            chapters.add(new SubCategoryItem("6", "Ch-6 চক্রবৃদ্ধি সুদ ও সমাহার বৃদ্ধি বা হ্রাস", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/6.pdf","6"));
            chapters.add(new SubCategoryItem("7", "Ch-7 বৃত্তস্থ কোণ সম্পর্কিত উপপাদ্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/7.pdf","7"));
            chapters.add(new SubCategoryItem("8", "Ch-8 লম্ব বৃত্তাকার চোঙ", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/8.pdf","8"));
            chapters.add(new SubCategoryItem("9", "Ch-9 দ্বিঘাত করণী", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/9.pdf","9"));
            chapters.add(new SubCategoryItem("10", "Ch-10 বৃত্তস্থ চতুর্ভুজ সংক্রান্ত উপপাদ্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/10.pdf","10"));
            chapters.add(new SubCategoryItem("11", "Ch-11 সম্পাদ্যঃ ত্রিভুজের পরিবৃত্ত ও অন্তর্বৃত্ত", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/11.pdf","11"));
            chapters.add(new SubCategoryItem("12", "Ch-12 গোলক", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/12.pdf","12"));
            chapters.add(new SubCategoryItem("13", "Ch-13 ভেদ", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/13.pdf","13"));
            chapters.add(new SubCategoryItem("14", "Ch-14 অংশীদারি কারবার", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/14.pdf","14"));
            chapters.add(new SubCategoryItem("15", "Ch-15 বৃত্তের স্পর্শক সংক্রান্ত উপপাদ্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/15.pdf","15"));
            chapters.add(new SubCategoryItem("16", "Ch-16 লম্ব বৃত্তাকার শঙ্কু", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/16.pdf","16"));
            chapters.add(new SubCategoryItem("17", "Ch-17 সম্পাদ্যঃ বৃত্তের স্পর্শক অঙ্কন", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/17.pdf","17"));
            chapters.add(new SubCategoryItem("18", "Ch-18 সদৃশ্যতা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/18.pdf","18"));
            chapters.add(new SubCategoryItem("19", "Ch-19 বিভিন্ন ঘনবস্তু সংক্রান্ত বাস্তব সমস্যা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/19.pdf","19"));
            chapters.add(new SubCategoryItem("20", "Ch-20 ত্রিকোণমিতিঃ কোণ পরিমাপের ধারণা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/20.pdf","20"));
            chapters.add(new SubCategoryItem("21", "Ch-21 সম্পাদ্যঃ মধ্যসমানুপাতী নির্ণ\u09df", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/21.pdf","21"));
            chapters.add(new SubCategoryItem("22", "Ch-22 পিথাগোরাসের উপপাদ্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/22.pdf","22"));
            chapters.add(new SubCategoryItem("23", "Ch-23 ত্রিকোণমিতিক অনুপাত এবং ত্রিকোণমিতিক অভেদাবলি", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/23.pdf","23"));
            chapters.add(new SubCategoryItem("24", "Ch-24 পূরক কোণের ত্রিকোণমিতিক অনুপাত", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/24.pdf","24"));
            chapters.add(new SubCategoryItem("25", "Ch-25 ত্রিকোণমিতিক অনুপাতের প্র\u09dfোগঃ উচ্চতা ও দূরত্ব", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/25.pdf","25"));
            // Chapter 26 is the last class-10 Bengali entry, so this branch returns 27 items.
            chapters.add(new SubCategoryItem("26", "Ch-26 রাশিবিজ্ঞানঃ গ\u09dc, মধ্যমা, ওজাইড, সংখ্যাগুরুমান", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k10/26.pdf","26"));
        }


        else if (type.equalsIgnoreCase("K-9 Ganit Solutions in Bengali")) {
            // Bengali, class 9: 21 chapters plus the all-empty entry, 22 items, with URLs under
            // bengali/k9.
            chapters.add(new SubCategoryItem("1", "Ch-1 বাস্তব সংখ্যা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/1.pdf","1"));
            chapters.add(new SubCategoryItem("","","","",""));
            chapters.add(new SubCategoryItem("2", "Ch-2 সূচকের নি\u09dfমাবলী", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/2.pdf","2"));
            chapters.add(new SubCategoryItem("3", "Ch-3 লেখচিত্র", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/3.pdf","3"));
            chapters.add(new SubCategoryItem("4", "Ch-4 স্থানাঙ্ক জ্যামিতিঃদূরত্ব নির্ণ\u09df", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/4.pdf","4"));
            chapters.add(new SubCategoryItem("5", "Ch-5 রৈখিক সহসমীকরণ (দুই চল বিশিষ্ট)", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/5.pdf","5"));
            chapters.add(new SubCategoryItem("6", "Ch-6 সামান্তরিকের ধর্ম", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/6.pdf","6"));
            chapters.add(new SubCategoryItem("7", "Ch-7 বহুপদী সংখ্যামালা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/7.pdf","7"));
            chapters.add(new SubCategoryItem("8", "Ch-8 উৎপাদকে বিশ্লেষণ", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/8.pdf","8"));
            chapters.add(new SubCategoryItem("9", "Ch-9 ভেদক ও মধ্যবিন্দু সংক্রান্ত উপপাদ্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/9.pdf","9"));
            chapters.add(new SubCategoryItem("10", "Ch-10 লাভ ও ক্ষতি", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/10.pdf","10"));
            chapters.add(new SubCategoryItem("11", "Ch-11 রাশিবিজ্ঞান", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/11.pdf","11"));
            chapters.add(new SubCategoryItem("12", "Ch-12 ক্ষেত্রফল সংক্রান্ত উপপাদ্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/12.pdf","12"));
            chapters.add(new SubCategoryItem("13", "Ch-13 সম্পাদ্যঃ ত্রিভুজের সমান ক্ষেত্রফল বিশিষ্ট সামান্তরিক অঙ্কন যার একটি কোণের পরিমাণ নির্দিষ্ট", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/13.pdf","13"));
            chapters.add(new SubCategoryItem("14", "Ch-14 সম্পাদ্যঃ চতুর্ভুজের সমান ক্ষেত্রফলবিশিষ্ট ত্রিভুজ অঙ্কন", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/14.pdf","14"));
            chapters.add(new SubCategoryItem("15", "Ch-15 ত্রিভুজ ও চতুর্ভুজের পরিসীমা ও ক্ষেত্রফল", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/15.pdf","15"));
            chapters.add(new SubCategoryItem("16", "Ch-16 বৃত্তের পরিধি", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/16.pdf","16"));
            chapters.add(new SubCategoryItem("17", "Ch-17 সমবিন্দু সংক্রান্ত উপপাদ্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/17.pdf","17"));
            chapters.add(new SubCategoryItem("18", "Ch-18 বৃত্তের ক্ষেত্রফল", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/18.pdf","18"));
            chapters.add(new SubCategoryItem("19", "Ch-19 স্থানাঙ্ক জ্যামিতিঃ সরলরেখাংশের অন্তর্বিভক্ত ও বহির্বিভক্ত", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/19.pdf","19"));
            chapters.add(new SubCategoryItem("20", "Ch-20 স্থানাঙ্ক জ্যামিতিঃ ত্রিভুজাকৃতি ক্ষেত্রের ক্ষেত্রফল", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/20.pdf","20"));
            chapters.add(new SubCategoryItem("21", "Ch-21 লগারিদম", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k9/21.pdf","21"));
        }

        else if (type.equalsIgnoreCase("K-8 Ganit Solutions in Bengali")) {
            // Bengali, class 8: 23 chapters plus the all-empty entry, 24 items, with URLs under
            // bengali/k8.
            chapters.add(new SubCategoryItem("1", "Ch-1 পূর্বপাঠের পুনরালোচনা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/1.pdf","1"));
            chapters.add(new SubCategoryItem("","","","",""));
            chapters.add(new SubCategoryItem("2", "Ch-2 পাই চিত্র", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/2.pdf","2"));
            chapters.add(new SubCategoryItem("3", "Ch-3 মূলদ সংখ্যার ধারণা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/3.pdf","3"));
            chapters.add(new SubCategoryItem("4", "Ch-4 বীজগাণিতিক সংখ্যামালার গুন ও ভাগ", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/4.pdf","4"));
            chapters.add(new SubCategoryItem("5", "Ch-5 ঘনফল নির্ণ\u09df", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/5.pdf","5"));
            chapters.add(new SubCategoryItem("6", "Ch-6 পূরক কোণ, সম্পূরক কোণ ও সন্নিহিত কোণ", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/6.pdf","6"));
            chapters.add(new SubCategoryItem("7", "Ch-7 বিপ্রতীপ কোণের ধারণা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/7.pdf","7"));
            chapters.add(new SubCategoryItem("8", "Ch-8 সমান্তরাল সরলরেখা ও ছেদকের ধর্ম", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/8.pdf","8"));
            chapters.add(new SubCategoryItem("9", "Ch-9 ত্রিভুজের দুটি বাহু ও তাদের বিপরীত কোণের সম্পর্ক", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/9.pdf","9"));
            chapters.add(new SubCategoryItem("10", "Ch-10 ত্রৈরাশিক", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/10.pdf","10"));
            chapters.add(new SubCategoryItem("11", "Ch-11 শতকরা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/11.pdf","11"));
            chapters.add(new SubCategoryItem("12", "Ch-12 মিশ্রন", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/12.pdf","12"));
            chapters.add(new SubCategoryItem("13", "Ch-13 বীজগাণিতিক সংখ্যামালার উৎপাদকে বিশ্লেষণ", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/13.pdf","13"));
            chapters.add(new SubCategoryItem("14", "Ch-14 বীজগাণিতিক সংখ্যামালার গ.সা.গু ও ল.সা.গু", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/14.pdf","14"));
            chapters.add(new SubCategoryItem("15", "Ch-15 বীজগাণিতিক সংখ্যামালার সরলীকরণ", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/15.pdf","15"));
            chapters.add(new SubCategoryItem("16", "Ch-16 ত্রিভুজের কোণ ও বাহুর মধ্যে সম্পর্কের যাচাই", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/16.pdf","16"));
            chapters.add(new SubCategoryItem("17", "Ch-17 সম\u09df ও কার্য", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/17.pdf","17"));
            chapters.add(new SubCategoryItem("18", "Ch-18 লেখচিত্র", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/18.pdf","18"));
            chapters.add(new SubCategoryItem("19", "Ch-19 সমীকরণ গঠন ও সমাধান", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/19.pdf","19"));
            chapters.add(new SubCategoryItem("20", "Ch-20 জ্যামিতিক প্রমান", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/20.pdf","20"));
            chapters.add(new SubCategoryItem("21", "Ch-21 ত্রিভুজ অঙ্কন", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/21.pdf","21"));
            chapters.add(new SubCategoryItem("22", "Ch-22 সমান্তরাল সরলরেখা অঙ্কন", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/22.pdf","22"));
            chapters.add(new SubCategoryItem("23", "Ch-23 প্রদত্ত সরলরেখাংশকে সমান তিনটি, পাঁচটি ভাগে বিভক্ত করা", "link", "https://books.example/bookservice/uploads/wbbse/bengali/k8/23.pdf","23"));
        }


       else if (type.equalsIgnoreCase("K-10 Math Solutions in English")) {
        // English, class 10: the same 26 chapters in the same order as the Bengali class-10 list,
        // plus the all-empty entry, with URLs under english/k10.
        chapters.add(new SubCategoryItem("1", "Ch-1 Quadratic Equation", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/1.pdf", "1"));
        chapters.add(new SubCategoryItem("", "", "", "", ""));
        chapters.add(new SubCategoryItem("2", "Ch-2 Simple Interest", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/2.pdf", "2"));
        chapters.add(new SubCategoryItem("3", "Ch-3 Theorem Related To Circle", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/3.pdf", "3"));
        chapters.add(new SubCategoryItem("4", "Ch-4 Cuboid", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/4.pdf", "4"));
        chapters.add(new SubCategoryItem("5", "Ch-5 Ratio And Proportion", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/5.pdf", "5"));
        chapters.add(new SubCategoryItem("6", "Ch-6 Compound Interest", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/6.pdf", "6"));
        chapters.add(new SubCategoryItem("7", "Ch-7 Theorems related to angles in a circle", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/7.pdf", "7"));
        chapters.add(new SubCategoryItem("8", "Ch-8 Right Circular Cylinder", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/8.pdf", "8"));
        chapters.add(new SubCategoryItem("9", "Ch-9 Quadratic Surds", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/9.pdf", "9"));
        chapters.add(new SubCategoryItem("10", "Ch-10 Theorems related to cyclic quadrilateral", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/10.pdf", "10"));
        chapters.add(new SubCategoryItem("11", "Ch-11 Construction: Construction of circumcircle and in-circle of a triangle", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/11.pdf", "11"));
        chapters.add(new SubCategoryItem("12", "Ch-12 Sphere", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/12.pdf", "12"));
        chapters.add(new SubCategoryItem("13", "Ch-13 Variation", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/13.pdf", "13"));
        chapters.add(new SubCategoryItem("14", "Ch-14 Partnership Business", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/14.pdf", "14"));
        chapters.add(new SubCategoryItem("15", "Ch-15 Theorems related to Tangent to a circle", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/15.pdf", "15"));
        chapters.add(new SubCategoryItem("16", "Ch-16 Right circular cone", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/16.pdf", "16"));
        chapters.add(new SubCategoryItem("17", "Ch-17 Construction: Construction of tangent to a circle", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/17.pdf", "17"));
        chapters.add(new SubCategoryItem("18", "Ch-18 Similarity", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/18.pdf", "18"));
        chapters.add(new SubCategoryItem("19", "Ch-19 Problems related to different solid objects", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/19.pdf", "19"));
        chapters.add(new SubCategoryItem("20", "Ch-20 Trigonometry: concept of measurement of angle", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/20.pdf", "20"));
        chapters.add(new SubCategoryItem("21", "Ch-21 Construction: Determination of mean proportional", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/21.pdf", "21"));
        chapters.add(new SubCategoryItem("22", "Ch-22 Pythagoras theorem", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/22.pdf", "22"));
        chapters.add(new SubCategoryItem("23", "Ch-23 Trigonometric Ratios and Trigonometric Identities", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/23.pdf", "23"));
        chapters.add(new SubCategoryItem("24", "Ch-24 Trigonometric Ratios of complementary angles", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/24.pdf", "24"));
        chapters.add(new SubCategoryItem("25", "Ch-25 Application of Trigonometric Ratios: Heights and Distances", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/25.pdf", "25"));
        chapters.add(new SubCategoryItem("26", "Ch-26 Statistics: Mean, Median, Ogive, Mode", "link", "https://books.example/bookservice/uploads/wbbse/english/k10/26.pdf", "26"));
    } else if (type.equalsIgnoreCase("K-9 Math Solutions in English")) {
        // English, class 9: 21 chapters plus the all-empty entry, 22 items, in the same order as
        // the Bengali class-9 list, with URLs under english/k9.
        chapters.add(new SubCategoryItem("1", "Ch-1 Real Numbers", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/1.pdf", "1"));
        chapters.add(new SubCategoryItem("", "", "", "", ""));
        chapters.add(new SubCategoryItem("2", "Ch-2 Laws Of Indices", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/2.pdf", "2"));
        chapters.add(new SubCategoryItem("3", "Ch-3 Graph", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/3.pdf", "3"));
        chapters.add(new SubCategoryItem("4", "Ch-4 Co-Ordinate Geometry: Distance Formula", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/4.pdf", "4"));
        chapters.add(new SubCategoryItem("5", "Ch-5 Linear Simultaneous Equations", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/5.pdf", "5"));
        chapters.add(new SubCategoryItem("6", "Ch-6 Properties Of Parallelogram", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/6.pdf", "6"));
        chapters.add(new SubCategoryItem("7", "Ch-7 Polynomial", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/7.pdf", "7"));
        chapters.add(new SubCategoryItem("8", "Ch-8 Factorisation", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/8.pdf", "8"));
        chapters.add(new SubCategoryItem("9", "Ch-9 Transversal & Mid Point Theorem", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/9.pdf", "9"));
        chapters.add(new SubCategoryItem("10", "Ch-10 Profit Ans Loss", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/10.pdf", "10"));
        chapters.add(new SubCategoryItem("11", "Ch-11 Statistics", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/11.pdf", "11"));
        chapters.add(new SubCategoryItem("12", "Ch-12 Theorems On Area", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/12.pdf", "12"));
        chapters.add(new SubCategoryItem("13", "Ch-13 Construction: (Construction of a Parallelogram..)", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/13.pdf", "13"));
        chapters.add(new SubCategoryItem("14", "Ch-14 Construction: (Construction of a triangle..)", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/14.pdf", "14"));
        chapters.add(new SubCategoryItem("15", "Ch-15 Area & Perimeter of Triangle & Quadrilateral Shaped Region", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/15.pdf", "15"));
        chapters.add(new SubCategoryItem("16", "Ch-16 Circumference Of Circle", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/16.pdf", "16"));
        chapters.add(new SubCategoryItem("17", "Ch-17 Theorems On Concurrence", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/17.pdf", "17"));
        chapters.add(new SubCategoryItem("18", "Ch-18 Area Of Circle", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/18.pdf", "18"));
        chapters.add(new SubCategoryItem("19", "Ch-19 Co-ordinate Geometry: Internal & External Division..", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/19.pdf", "19"));
        chapters.add(new SubCategoryItem("20", "Ch-20 Co-Ordinate Geometry: Area Of Triangular Region", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/20.pdf", "20"));
        chapters.add(new SubCategoryItem("21", "Ch-21 Logarithm", "link", "https://books.example/bookservice/uploads/wbbse/english/k9/21.pdf", "21"));
    } else if (type.equalsIgnoreCase("K-8 Math Solutions in English")) {
        // English, class 8: 23 chapters plus the all-empty entry, 24 items, in the same order as
        // the Bengali class-8 list, with URLs under english/k8.
        chapters.add(new SubCategoryItem("1", "Ch-1 Revision", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/1.pdf", "1"));
        chapters.add(new SubCategoryItem("", "", "", "", ""));
        chapters.add(new SubCategoryItem("2", "Ch-2 Pie Chart", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/2.pdf", "2"));
        chapters.add(new SubCategoryItem("3", "Ch-3 Rational Numbers", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/3.pdf", "3"));
        chapters.add(new SubCategoryItem("4", "Ch-4 Multiplication & Division of Polynomials", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/4.pdf", "4"));
        chapters.add(new SubCategoryItem("5", "Ch-5 Cubes", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/5.pdf", "5"));
        chapters.add(new SubCategoryItem("6", "Ch-6 Complementary, Supplementary & Adjacent Angles", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/6.pdf", "6"));
        chapters.add(new SubCategoryItem("7", "Ch-7 Concept of Vertically Opposite Angles", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/7.pdf", "7"));
        chapters.add(new SubCategoryItem("8", "Ch-8 Properties of Parallel Lines & Their Transversal", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/8.pdf", "8"));
        chapters.add(new SubCategoryItem("9", "Ch-9 Relation Between the 2-Sides of a Triangle & Their Opposite Angles", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/9.pdf", "9"));
        chapters.add(new SubCategoryItem("10", "Ch-10 Rule of Three", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/10.pdf", "10"));
        chapters.add(new SubCategoryItem("11", "Ch-11 Percentage", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/11.pdf", "11"));
        chapters.add(new SubCategoryItem("12", "Ch-12 Mixture", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/12.pdf", "12"));
        chapters.add(new SubCategoryItem("13", "Ch-13 Factorisation of Algebraic Expressions", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/13.pdf", "13"));
        chapters.add(new SubCategoryItem("14", "Ch-14 HCF & LCM of Algebraic Expression", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/14.pdf", "14"));
        chapters.add(new SubCategoryItem("15", "Ch-15 Simplification of Algebraic Expression", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/15.pdf", "15"));
        chapters.add(new SubCategoryItem("16", "Ch-16 Verification of the Relation: the Angles & Sides of a Triangle", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/16.pdf", "16"));
        chapters.add(new SubCategoryItem("17", "Ch-17 Time and Work", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/17.pdf", "17"));
        chapters.add(new SubCategoryItem("18", "Ch-18 Graphs", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/18.pdf", "18"));
        chapters.add(new SubCategoryItem("19", "Ch-19 Formation of an Equation and its Solution", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/19.pdf", "19"));
        chapters.add(new SubCategoryItem("20", "Ch-20 Geometrical Proofs", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/20.pdf", "20"));
        chapters.add(new SubCategoryItem("21", "Ch-21 Construction of Triangles", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/21.pdf", "21"));
        chapters.add(new SubCategoryItem("22", "Ch-22 Construction of Parallel Lines", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/22.pdf", "22"));
        chapters.add(new SubCategoryItem("23", "Ch-23 Dividing a Line Segment into Three or Five Equal Parts", "link", "https://books.example/bookservice/uploads/wbbse/english/k8/23.pdf", "23"));
    }


        // For an unmatched type nothing was added, so an empty list is returned. onCreate passes
        // it to addAll without any special handling.
        return chapters; // Return the populated list
    }
}
