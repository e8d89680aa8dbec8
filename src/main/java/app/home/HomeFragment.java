/*
 * Builds the app's home screen and handles Back on it. onCreate registers BackPressCallback, which
 * opens an exit dialog and stores it in exitDialog; loadNativeAd fills the dialog's placeholder
 * asynchronously through NativeAdLoadedListener and AdLoadFailedListener. onResume requests an
 * interstitial every time the fragment resumes. onViewCreated sets up the Mobile Ads SDK, the
 * image slider, a banner, the floating button and the item list, whose entries live in the items
 * field so they outlast the view. The callback decides what Back does from the adLoaded and
 * backPressedOnce fields, and openPlayStore is a static helper that opens this app's store page.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener;
import app.handlers.SwitchActionClickListener;
import app.handlers.SwitchClearClickListener;
import app.handlers.SwitchClickListener;

import app.magazine.DataItem;
import app.magazine.DataItemAdapter;


import app.slider.SliderItemClickListener;

import app.handlers.AdBannerRunnable;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import garvatec.denzcoskun.imageslider.ImageSlider;
import garvatec.denzcoskun.imageslider.models.SlideModel;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.widget.MovableFloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Instances are created by the fragment framework, so the class needs the implicit public
 * no-argument constructor and must keep its state in fields rather than constructor arguments.
 */
public class HomeFragment extends Fragment {

    public InterstitialAd interstitialAd;
    public SharedPreferences pdfPreferences;
    public NativeAd nativeAd;
    public String tag = "HomeFragment";
    public FrameLayout frameLayout;
    public boolean adLoaded = false;
    /**
     * Set by the first Back press when adLoaded is true and cleared by a delayed task 2000 ms
     * later. A second press inside that window opens the dialog.
     */
    public boolean backPressedOnce = false;
    public AlertDialog exitDialog;
    public static final int DEFAULT_FLAGS = 0;
    public ArrayList<DataItem> items = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the fragment as the LifecycleOwner ties the callback to its lifecycle, so it
        // only intercepts Back while the fragment is at least started and is removed when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressCallback());
    }

    /**
     * Home's Back: the exit dialog. Its enabled state is the flag the dialog buttons set.
     */
    public final class BackPressCallback extends OnBackPressedCallback {
        /**
         * Explicit handle to the enclosing fragment, since inside this class `this` is the
         * callback.
         */
        public final HomeFragment homeFragment = HomeFragment.this;

        public BackPressCallback() {
            super(true);  // `true` means this callback is enabled by default
        }

        /**
         * When adLoaded is false, every Back press opens the dialog. When it is true, Back must be
         * pressed twice within 2 seconds. Both branches build the same dialog from
         * exit_dialog_layout, but they attach different listeners to the No and Rate buttons.
         */
        @Override
        public final void handleOnBackPressed() {
            // Handle the back press here
            if (isEnabled() && !adLoaded) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                @SuppressLint("ServiceCast")
                LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null root, the layout's own root LayoutParams are ignored; the dialog
                // supplies the layout through setView instead.
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.exit_dialog_layout, null);




                builder.setView(dialogView);

                FrameLayout fl_adPlaceholder = dialogView.findViewById(R.id.fl_adplaceholder);
                Button noButton = dialogView.findViewById(R.id.noButton);
                Button yesButton = dialogView.findViewById(R.id.yesButton);
                Button rateUs = dialogView.findViewById(R.id.rateUs);

                // The request runs asynchronously, so the dialog is shown at once and the
                // placeholder fills in later if an ad arrives.
                loadNativeAd(HomeFragment.this, fl_adPlaceholder);

                exitDialog = builder.create();

                exitDialog.show();

                // Here `this` is the BackPressCallback, not the fragment, so these listeners
                // receive the callback object.
                noButton.setOnClickListener(new ActionClickListener(2,this));
                yesButton.setOnClickListener(new DismissAndExitListener(this));
                rateUs.setOnClickListener(new SwitchActionClickListener(1,this));
            }

            if(isEnabled() && adLoaded) {
                // Reached only when adLoaded is true. The first press just arms the flag and
                // returns without a dialog.
                if (backPressedOnce) {
                    // Second back press in a row: show the exit dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    @SuppressLint("ServiceCast")
                    LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.exit_dialog_layout, null);

                    builder.setView(dialogView);

                    FrameLayout fl_adPlaceholder = dialogView.findViewById(R.id.fl_adplaceholder);
                    Button noButton = dialogView.findViewById(R.id.noButton);
                    Button yesButton = dialogView.findViewById(R.id.yesButton);
                    Button rateUs = dialogView.findViewById(R.id.rateUs);

                    loadNativeAd(HomeFragment.this, fl_adPlaceholder);

                    exitDialog = builder.create();

                    exitDialog.show();

                    noButton.setOnClickListener(new SwitchClearClickListener(1,this));
                    yesButton.setOnClickListener(new DismissAndExitListener(this));
                    rateUs.setOnClickListener(new DismissAndStayListener(this));

                    // Returning here skips re-arming the flag and posting another reset task.
                    return;
                }

                // Set the flag
                backPressedOnce = true;

                // Reset the flag after 2 seconds
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This runs on every resume, so each call issues a fresh interstitial request, and its
        // outcome goes to AdCallback.
        InterstitialAd.load(requireContext(), getString(R.string.FullScreen), new AdRequest.Builder().build(), new AdCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();

        // Initialization runs before the banner and slider set-up below. Ad requests made later in
        // the fragment also go through this SDK.
        MobileAds.initialize(activity);

        ImageSlider imageSlider = view.findViewById(R.id.imageSlider);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // This throws NullPointerException if the hosting activity has no action bar. The cast
        // requires the host to be an AppCompatActivity.
        Objects.requireNonNull(actionBar).setTitle("Home");

        ArrayList<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.mlagg,"ML Aggarwal Math Class 6 to 10"));
        slideModels.add(new SlideModel(R.drawable.rdsharma,"RD Sharma Class 9 To 12"));

        imageSlider.setImageList(slideModels);

        imageSlider.setItemClickListener(new SliderItemClickListener(this));

        List<String> testDeviceIds = Collections.singletonList("7D541430BF51E983DB468035C4068A08");
        // Requests from the listed device are marked as test requests. Because this runs before
        // the banner runnable is posted, the banner's request picks up the configuration.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        frameLayout = view.findViewById(R.id.frameLayout);
        // The runnable is queued on the UI thread and runs after this method returns, once
        // frameLayout is attached.
        frameLayout.post(new AdBannerRunnable(requireActivity(), frameLayout));

        // Mode private means only this app can read the "PDF" preferences file. The fragment only
        // keeps the handle here and does not read from it.
        pdfPreferences = requireActivity().getSharedPreferences("PDF", Context.MODE_PRIVATE);

        MovableFloatingActionButton fab_button = view.findViewById(R.id.fab_button);
        fab_button.setOnClickListener(new SwitchClickListener(1,this));

        // List order is display order. The entry with empty strings and drawable 0 sits at index 1
        // and reaches the adapter unchanged. The list is cleared first, so a recreated view does not
        // repeat the entries.
        items.clear();
        items.addAll(new ArrayList<>(Arrays.asList(
                new DataItem("K-10 Ganit Solutions in Bengali", "1", "1", R.drawable.a_a),
                new DataItem("", "", "", 0),
                new DataItem("K-9 Ganit Solutions in Bengali", "2", "2", R.drawable.a_b),
                new DataItem("K-8 Ganit Solutions in Bengali", "3", "3", R.drawable.a_c),
                new DataItem("K-10 Math Solutions in English", "4", "4", R.drawable.a_d),
                new DataItem("K-9 Math Solutions in English", "5", "5", R.drawable.a_e),
                new DataItem("K-8 Math Solutions in English", "6", "6", R.drawable.a_f))));
        DataItemAdapter adapter = new DataItemAdapter(requireActivity(),items);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        // The RecyclerView's own size does not depend on adapter changes, so changes to the item
        // list do not trigger a relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);

        // The listener is set after setAdapter. Rows are bound during a later layout pass, so they
        // see the listener.
        adapter.listener = new HomeItemListener(this);
    }

    /**
     * Each call inflates a fresh ad_unified view and issues a new native ad request. It requires
     * the fragment to be attached, because requireContext throws IllegalStateException otherwise.
     */
    public static void loadNativeAd(HomeFragment fragment, FrameLayout fl_adPlaceholder) {
        // The fragment's cached inflater is reused. When it is null, getLayoutInflater() obtains one
        // and stores it back, so later calls skip that step.
        LayoutInflater inflater = fragment.getLayoutInflater();
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_unified, null, false);
        AdLoader.Builder builder = new AdLoader.Builder(fragment.requireContext(),fragment.requireContext().getResources().getString(R.string.native_unit_id));

        // The loaded listener gets both the inflated adView and the placeholder, so the ad can be
        // bound and inserted when it arrives.
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(fragment,adView,fl_adPlaceholder);
        builder.forNativeAd(loadedListener);

        // Options passed with the native ad request
        VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());

        AdLoadFailedListener adListener = new AdLoadFailedListener(fragment);
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();

        // A single native ad is requested. The result reaches loadedListener on success or
        // adListener on failure.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public static void openPlayStore(FragmentActivity context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

}
