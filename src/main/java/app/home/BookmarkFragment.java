/*
 * Shows the bookmarked PDFs in a list, with a banner ad and a search box in the action bar. When
 * the view is created, it builds a PageAdapter over the shared items list and observes every
 * database row through the view lifecycle, passing each update to BookmarksObserver. Typing in the
 * search view rebuilds the adapter's items from its pendingItems. A back press and the home menu
 * item both replace this fragment with a HomeFragment in R.id.frameLayout.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.PdfItem;
import app.handlers.AdBannerRunnable;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import app.magazine.PageAdapter;

import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;

import java.util.ArrayList;
import java.util.Locale;

public class BookmarkFragment extends Fragment implements SearchView.OnQueryTextListener {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (isEnabled()) {
                    // Disabled before the transaction, so a second back press arriving before this
                    // fragment is gone does not queue another replacement.
                    setEnabled(false);
                    FragmentManager manager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.frameLayout, new HomeFragment());
                    transaction.commit();
                }
            }
        };

        // With this fragment as owner, the callback is active only while the fragment is started
        // and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Only go_to_home is acted on; returning false for every item lets normal menu handling
        // continue.
        if (item.getItemId() == R.id.go_to_home) {
            FragmentManager manager = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frameLayout, new HomeFragment());
            transaction.commit();
        }

        return false;
    }

    public FrameLayout frameLayout;
    /**
     * Ads that insertAdsIntoItems spreads through items; while the list is empty, that method does
     * nothing.
     */
    public ArrayList<NativeAd> nativeAds = new ArrayList<NativeAd>();

    public AdLoader adRequested;
    public ImageView emptyView;
    public static final int DEFAULT_POSITION = 0;
    /**
     * The same list object is handed to PageAdapter, so changes here show up in the adapter.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public PageAdapter pageAdapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle("BookMarks");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.not_book_mark_found_text);
        frameLayout = view.findViewById(R.id.frameLayout);


        // Posting defers the banner setup until the frame layout is attached.
        frameLayout.post(new AdBannerRunnable(requireActivity(), frameLayout));

        Glide.with(emptyView).asGif().load(R.drawable.data_not_found).into(emptyView);

        recyclerView.setHasFixedSize(true);

        // Cleared before the adapter is built, so a recreated view does not show rows left from an
        // earlier one.
        items.clear();
        pageAdapter = new PageAdapter(items);
        recyclerView.setAdapter(pageAdapter);
        pageAdapter.listener = new PdfLauncher(this);



        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // if the fragment lives on.
        LiveData data = PdfDatabase.getInstance(requireContext()).pdfDao().getAll();

        LifecycleOwner owner = getViewLifecycleOwner();
        data.observe(owner, new BookmarksObserver(this));


    }

    // Inserts the loaded ads after every third item, cycling through them until the list ends
    public final void insertAdsIntoItems() {
        // With no ads, the for loop would insert nothing and the while loop would never end.
        if (nativeAds.size() <= 0) {
            return;
        }

        int offset = 3;
        // Trace with ten items and one ad: ads go in at 3, 7 and 11 as the list grows to 13. Each
        // step adds the offset plus one to step past the inserted ad.
        int index = offset;

        fill:
        while (index < items.size()) {
            for (NativeAd ad : nativeAds) {
                items.add(index, ad);
                index = index + offset;
                index++;
                // The adapter is notified only on this exit; each insert grows the list by one but
                // the index by four, so the index overtakes the size.
                if (index > items.size()) {
                    pageAdapter.notifyDataSetChanged();
                    break fill;
                }
            }
        }

    }


    @Override
    public final boolean onQueryTextChange(String query) {
        String lowerQuery = query.toLowerCase();
        // Items are rebuilt from pendingItems, so the full list must stay there for filtering to
        // be undone.
        pageAdapter.items.clear();
        // An empty query restores every pending entry. Any other query keeps only PdfItem entries
        // whose title or subtitle contains it, ignoring case, so entries of other types drop out.
        if (lowerQuery.isEmpty()) {
            pageAdapter.items.addAll(pageAdapter.pendingItems);
        } else {
            for (Object item : pageAdapter.pendingItems) {
                if (item instanceof PdfItem) {
                    PdfItem entry = (PdfItem) item;
                    if (entry.title.toLowerCase(Locale.getDefault()).contains(lowerQuery.toLowerCase(Locale.getDefault()))
                            || entry.subTitle.toLowerCase(Locale.getDefault()).contains(lowerQuery.toLowerCase(Locale.getDefault()))) {
                        pageAdapter.items.add(item);
                    }
                }
            }
        }
        // The adapter is notified once, after its items are rebuilt.
        pageAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Both menus go into one menu, so search and home appear together.
        inflater.inflate(R.menu.search_menu, menu);
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint("Search BookMarks!");
        // Each keystroke now reaches onQueryTextChange.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bookmarked, container, false);
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // False lets the search view perform its default submit action.
        return false;
    }
}
