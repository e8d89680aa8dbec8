/*
 * Runs the app's main screen: a toolbar, a navigation drawer whose entries either swap a fragment
 * into the content frame or launch outside intents and dialogs, and some startup work. onCreate
 * wires the drawer toggle, opens the first drawer entry, shows a one-time notice, binds a live
 * bookmark count to the drawer, and subscribes to a Firebase value when a Wi-Fi or mobile network
 * is active. Drawer entries and toolbar menu items share the same share, rate, Telegram and
 * feedback helpers. onDestroy detaches the Firebase listener that onCreate registered.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.Activties;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.handlers.ActionClickListener;
import app.handlers.DialogDismissClickListener;
import app.handlers.FeedbackSendListener;
import app.home.BookmarkFragment;
import app.home.HomeFragment;
import observers.BookmarkCountObserver;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;
import garvatec.rom4ek.arcnavigationview.ArcNavigationView;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Index of the drawer menu item opened at launch, so reordering the drawer menu changes the
     * start screen.
     */
    public static final int INITIAL_STATE = 0;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ArcNavigationView navigationView;
    public CoordinatorLayout coordinatorLayout;
    /**
     * The private "PDF" preferences file, holding the one-time flags "showDialog" and
     * "FirstTimeOpened" and the "PDFSalt" string written by the Firebase listener.
     */
    public SharedPreferences preferences;
    public Toolbar toolbar;
    // The Firebase reference and its listener, kept so onDestroy can detach the listener.
    public DatabaseReference saltRef;
    public ValueEventListener saltListener;


    /**
     * Static so any Activity can show it. The window background is made transparent so the
     * inflated layout's own shape shows, and requireNonNull throws if the dialog has no window.
     * Cancel is handed to ActionClickListener with the dialog, while send passes the EditText
     * itself to FeedbackSendListener so its text can be read at click time.
     */
    public static void showFeedbackDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_feedback, null);
        builder.setView(dialogView);
        final EditText feedback = dialogView.findViewById(R.id.edt_feedback);
        TextView send = dialogView.findViewById(R.id.btn_submit);
        TextView cancel = dialogView.findViewById(R.id.btn_cancel);
        AlertDialog dialog = builder.create();
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        cancel.setOnClickListener(new ActionClickListener(0, dialog));
        send.setOnClickListener(new FeedbackSendListener(feedback, dialog, activity));
    }

    /**
     * The two fragment entries build a new fragment each time and replace whatever sits in
     * frameLayout, so switching back and forth starts the fragment fresh. The other entries launch
     * intents or dialogs and leave the current fragment in place. The drawer is closed at the end
     * for every item, including IDs not matched here.
     */
    public final void handleNavigationItem(MenuItem item) {
        Fragment fragment = null;


        if (item.getItemId() == R.id.Athome) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = new HomeFragment();
            fragmentTransaction.replace(R.id.frameLayout, fragment);
            fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.book_mark) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = new BookmarkFragment();
            fragmentTransaction.replace(R.id.frameLayout, fragment);
            fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.action_share) {
            shareApp(this);
        } else if (item.getItemId() == R.id.action_rate) {
            rateApp();
        } else if (item.getItemId() == R.id.joinTele) {
            joinTelegram();
        } else if (item.getItemId() == R.id.action_feedback) {
            showFeedbackDialog(this);
        } else if (item.getItemId() == R.id.action_moreapps) {
            try {
                // Opens the devloper_id string resource as a view URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.devloper_id))));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.devloper_id))));
            }

        }

        drawerLayout.closeDrawers();
    }

    public final void rateApp() {
        StringBuilder builder = new StringBuilder();
        builder.append("market://details?id=");
        builder.append(getPackageName());
        final Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The code for Navigating to playstore

        try {
            startActivity(rateIntent);
            //If there is Google App is in device
        } catch (ActivityNotFoundException e) {
            StringBuilder playStoreBuilder = new StringBuilder();
            playStoreBuilder.append("https://play.google.com/store/apps/details?id=");
            playStoreBuilder.append(getPackageName());
            Intent goToPlaystore = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreBuilder.toString()));
            // If there is no Google APP in device
            startActivity(goToPlaystore);

        }


    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the drawer toggle can refresh its indicator after a configuration change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be assigned before the showDialog check and before the Firebase listener, which
        // both use it.
        preferences = getSharedPreferences("PDF", Context.MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        coordinatorLayout = findViewById(R.id.coordinator);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // Synced here and again in onPostCreate, once the drawer state has been restored.
        drawerToggle.syncState();
        // Must run after drawerLayout is assigned, because handleNavigationItem ends by closing
        // the drawers.
        handleNavigationItem(navigationView.getMenu().getItem(INITIAL_STATE));
        navigationView.setNavigationItemSelectedListener(this);


        // The flag defaults to true, so the notice shows on the first launch only; it is cleared
        // right after show(), whatever button the user later uses.
        if (preferences.getBoolean("showDialog", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Dear Students Please Note:");
            builder.setMessage("You Need an Active Internet Connection First Time! to Activate the Books/Quiz...\nIf Internet-Off, then Please, RESTART the APP with Internet");
            DialogInterface.OnClickListener onClickListener = new DialogDismissClickListener();
            builder.setPositiveButton("ok", onClickListener);
            builder.create().show();
            preferences.edit().putBoolean("showDialog", false).apply();
        }


        // Each lookup assumes the bookmark menu item has an action view containing these IDs; a
        // missing action view makes getActionView() null here.
        MaterialTextView countTV = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
        ImageView IconImageView = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.icon);
        MaterialTextView commonTV = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_name);
        // Observed with the activity as lifecycle owner, so count updates reach countTV only while
        // the activity is active, and observation ends when it is destroyed.
        PdfDatabase.getInstance(this)
                .bookmarkDao()
                .getBookmarkCount()
                .observe(this, new BookmarkCountObserver(countTV));
        Dialog cDialog = new Dialog(this);


        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork;

        // True only when a ConnectivityManager exists, there is an active network, and its type is
        // Wi-Fi or mobile; other network types count as offline. The assignment inside the
        // condition runs only if the manager check passed.
        boolean isconnected = connectivityManager != null &&
                (activeNetwork = connectivityManager.getActiveNetworkInfo()) != null &&
                (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                        || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
        if (isconnected) {
            // Initialized before getInstance, which needs a configured FirebaseApp.
            FirebaseApp.initializeApp(this);
            FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
            DatabaseReference mRef = mDatabase.getReference("PDFSalt032");
            // Only set on the connected path, so it stays null offline, which is why onDestroy
            // checks it.
            saltRef = mRef;
            // A value listener fires once with the current value and again on every change while
            // attached, so each update overwrites "PDFSalt". If the node holds no string, getValue
            // returns null, and putString with null removes the key.
            saltListener = mRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // The server's value is the PDF password ShowPdfActivity reads as "PDFSalt".
                    preferences.edit().putString("PDFSalt", snapshot.getValue(String.class)).apply();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } else {
            // The flag is only read and cleared on the offline path, so this snackbar appears
            // once, on the first launch that happens to be offline, whenever that is.
            if (preferences.getBoolean("FirstTimeOpened", true)) {
                preferences.edit().putBoolean("FirstTimeOpened", false).apply();
                Snackbar snackbar = Snackbar.make(coordinatorLayout, "You need to turn on Internet! First Time!", Snackbar.LENGTH_LONG);
                snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
                snackbar.show();
            }

        }

        Dialog dialog = new Dialog(this);

    }



    /**
     * The shared text is the about_app string followed directly by the package name, with no
     * separator added. startActivity is called with no chooser and no catch.
     */
    public final void shareApp(Activity activity) {
        final String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.about_app) + appPackageName);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Both menu resources inflate into the same menu; tele_menu goes first, so its items
        // precede my_menu's unless their order attributes say otherwise.
        getMenuInflater().inflate(R.menu.tele_menu, menu);
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home (up) button opens the drawer, then falls through the switch to the superclass call.
     * Share, rate and Telegram also end at the superclass call, while feedback returns true
     * directly.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            drawerLayout.openDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.teleGram:
                joinTelegram();
                break;
            case R.id.action_share:
                shareApp(this);
                break;
            case R.id.action_rate:
                rateApp();
                break;
            case R.id.action_feedback:
                showFeedbackDialog(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator after the drawer's restored open or closed state is known.
        drawerToggle.syncState();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Detached before super.onDestroy so no further value updates write preferences for a
        // destroyed activity.
        if (saltRef != null) {
            saltRef.removeEventListener(saltListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        handleNavigationItem(item);
        // Returning true marks the tapped entry as the selected item in the drawer.
        return true;
    }


    /**
     * Opens the teleChannel string resource as a URI. If no app can handle it, the exception is
     * only printed, so the tap has no visible effect.
     */
    public final void joinTelegram() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getResources().getString(R.string.teleChannel)));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
