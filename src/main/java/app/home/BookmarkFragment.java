package app.home;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.t_2;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.PdfEntity;
import app.magazine.PageAdapter;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.MainActivity;
import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lists bookmarked PDFs from PdfDatabase and filters them through the search box. emptyView gets
 * the data_not_found image loaded with Glide.
 */
public class BookmarkFragment extends androidx.fragment.app.o_2 implements SearchView.m_2 {


    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        // The flag is cleared before the replace, so a repeated call does nothing more. The
        // transaction swaps HomeFragment into R.id.frameLayout.
        androidx.activity.g_2 callback = new androidx.activity.g_2(true) {
            @Override
            public final void a() {
                if (a) {
                    a = false;
                    i0_2 manager = ((MainActivity) P()).C();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.d(R.id.frameLayout, new HomeFragment());
                    transaction.f();
                }
            }
        };

        P().o.a(this, callback);
    }

    @Override
    public final boolean H(MenuItem item) {

        // Goes home through the same replace as the callback above. false is returned even when
        // the item was handled.
        if (item.getItemId() == R.id.go_to_home) {
            i0_2 manager = ((MainActivity) P()).C();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            transaction.d(R.id.frameLayout, new HomeFragment());
            transaction.f();
        }

        return false;
    }

    public FrameLayout frameLayout;
    public ArrayList<w3.b_2> nativeAds = new ArrayList<w3.b_2>();

    public h3.d_2 adRequested;
    public ImageView emptyView;
    public static final int DEFAULT_POSITION = 0;
    public ArrayList<Object> items = new ArrayList<>();
    public PageAdapter pageAdapter;

    @Override
    public final void M(View view) {

        if (!J) {
            J = true;
            if (p() && !q()) {
                A.D();
            }
        }
        ((f.i_2) P()).F().s("BookMarks");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.not_book_mark_found_text);
        frameLayout = view.findViewById(R.id.frameLayout);


        // Posted, so the runnable runs after this method returns rather than in the middle of view
        // setup.
        frameLayout.post(new FrameLayoutRunnable(this));

        // Pick the request manager from the fragment or activity that hosts the empty-state image
        View target = emptyView;
        Context context = target.getContext();
        // Glide needs a Context to pick a request manager. A view without one cannot start a load.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        com.bumptech.glide.manager.o_2 retriever = com.bumptech.glide.b_2.b(context).m;
        PackageInfo packageInfo = null;
        com.bumptech.glide.o_2 requestManager;
        if (!c3.l_2.i()) {
            if (target.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            Activity activity = com.bumptech.glide.manager.o_2.a(target.getContext());
            if (activity != null) {
                if (activity instanceof t_2) {
                    t_2 fragmentActivity = (t_2) activity;
                    // The map is cleared before it is filled and again after use, so no views or
                    // fragments stay in it between loads.
                    retriever.o.clear();
                    com.bumptech.glide.manager.o_2.c(fragmentActivity.C().c.f(), retriever.o);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    androidx.fragment.app.o_2 owner = null;
                    // Walks up from the image view toward android.R.id.content. It stops at the
                    // first view found in the map, or when the parent is not a View. A match ties
                    // the load to that fragment; no match falls back to the whole activity.
                    for (; !target.equals(content); target = (View) target.getParent()) {
                        owner = retriever.o.getOrDefault(target, null);
                        if (owner != null || !(target.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.o.clear();
                    if (owner != null) {
                        if (owner.i() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (c3.l_2.i()) {
                            requestManager = retriever.f(owner.i().getApplicationContext());
                        } else {
                            if (owner.g() != null) {
                                com.bumptech.glide.manager.h_2 frameWaiter = retriever.r;
                                owner.g();
                                frameWaiter.b();
                            }
                            h0_2 childManager = owner.h();
                            Context ownerContext = owner.i();
                            if (retriever.n.a.containsKey(com.bumptech.glide.f_2.class)) {
                                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.b(ownerContext.getApplicationContext());
                                requestManager = retriever.s.a(ownerContext, glide, owner.W, childManager, owner.t());
                            } else {
                                requestManager = retriever.j(ownerContext, childManager, owner, owner.t());
                            }
                        }
                    } else {
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // Same walk for platform fragments, using the separate map p.
                    retriever.p.clear();
                    retriever.b(activity.getFragmentManager(), retriever.p);
                    View content = activity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    for (; !target.equals(content); target = (View) target.getParent()) {
                        fragment = retriever.p.getOrDefault(target, null);
                        if (fragment != null || !(target.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.p.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!c3.l_2.i()) {
                            if (fragment.getActivity() != null) {
                                com.bumptech.glide.manager.h_2 frameWaiter = retriever.r;
                                fragment.getActivity();
                                frameWaiter.b();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // With no Activity behind the context, the load is bound to the application
                // context.
                requestManager = retriever.f(target.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.f(target.getContext().getApplicationContext());
        }

        com.bumptech.glide.n_2 request = new com.bumptech.glide.n_2<>(requestManager.i, requestManager, u2.c_2.class, requestManager.j)
                .q(com.bumptech.glide.o_2.t);
        com.bumptech.glide.n_2 resourceRequest = request.u(R.drawable.data_not_found);

        // Resource signature built from the app version and the night mode
        Context requestContext = request.I;
        // The version key is cached per package name. putIfAbsent keeps whichever key was stored
        // first, so concurrent loads agree on a single key.
        ConcurrentHashMap signatures = b3.b_2.a;
        String packageName = requestContext.getPackageName();
        h2.f_2 versionKey = (h2.f_2) signatures.get(packageName);
        if (versionKey == null) {
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
            }
            // If the package cannot be resolved, a random UUID stands in for the version code.
            // Once cached, it is reused for the rest of the process.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            versionKey = new b3.d_2(version);
            h2.f_2 existingKey = (h2.f_2) signatures.putIfAbsent(packageName, versionKey);
            if (existingKey != null) {
                versionKey = existingKey;
            }
        }
        // The mask keeps only the night-mode bits, so day and night copies of the image get
        // different cache signatures.
        int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
        b3.a_2 signature = new b3.a_2(nightMode, versionKey);
        com.bumptech.glide.n_2 signedRequest = resourceRequest.q((y2.g_2) new y2.g_2().k(signature));

        ImageView imageView = emptyView;
        c3.l_2.a();
        i0.p_2.b(imageView);
        y2.a_2 options;
        // The shared request is cloned before a scale-type transformation is added, so
        // signedRequest itself stays unchanged. Any scale type not listed keeps the request as is.
        if (!y2.a_2.e(signedRequest.i, 2048) && signedRequest.v && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = signedRequest.clone().f(q2.l_2.c, new q2.i_2());
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = signedRequest.clone().f(q2.l_2.b, new q2.j_2());
                    options.G = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = signedRequest.clone().f(q2.l_2.a, new q2.q_2());
                    options.G = true;
                    break;
                default:
                    options = signedRequest;
                    break;
            }
        } else {
            options = signedRequest;
        }
        Class transcodeClass = signedRequest.K;
        z2.e_2 viewTarget;
        // A Bitmap result and a Drawable result each need their own target type. Any other class
        // cannot be shown in an ImageView and throws.
        if (Bitmap.class.equals(transcodeClass)) {
            viewTarget = new z2.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            viewTarget = new z2.d_2(imageView);
        }
        signedRequest.t(viewTarget, options);

        recyclerView.setHasFixedSize(true);

        // Cleared so a re-created view starts from an empty list rather than the previous view's
        // items.
        items.clear();
        P();
        pageAdapter = new PageAdapter(items);
        recyclerView.setAdapter(pageAdapter);
        // The listener is set after the adapter is attached. Taps on list items go to PdfLauncher.
        pageAdapter.listener = new PdfLauncher(this);



        LiveData data = PdfDatabase.getInstance(Q()).pdfDao().getAll();

        x0_2 owner = X;
        // This check must pass, so the observer is registered only once a view exists. Changes to
        // the bookmark table then reach BookmarksObserver.
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        data.d(owner, new BookmarksObserver(this));


    }

    // Inserts the loaded ads after every third item, cycling through them until the list ends
    public final void insertAdsIntoItems() {
        if (nativeAds.size() <= 0) {
            return;
        }

        int offset = 3;
        int index = offset;

        fill:
        while (index < items.size()) {
            for (w3.b_2 ad : nativeAds) {
                items.add(index, ad);
                // The +3 skips three content items and the extra +1 steps past the ad just
                // inserted.
                index = index + offset;
                index++;
                if (index > items.size()) {
                    pageAdapter.d();
                    break fill;
                }
            }
        }

    }


    @Override
    public final void r(String query) {
        PageAdapter adapter = pageAdapter;
        String lowerQuery = query.toLowerCase();
        adapter.filteredList.clear();
        if (lowerQuery.isEmpty()) {
            adapter.filteredList.addAll(adapter.fullList);
        } else {
            for (Object item : adapter.fullList) {
                if (item instanceof PdfEntity) {
                    PdfEntity entry = (PdfEntity) item;
                    if (entry.title.toLowerCase(Locale.getDefault()).contains(lowerQuery.toLowerCase(Locale.getDefault()))
                            || entry.subTitle.toLowerCase(Locale.getDefault()).contains(lowerQuery.toLowerCase(Locale.getDefault()))) {
                        adapter.filteredList.add(item);
                    }
                }
            }
        }
        // The adapter is notified once, after filteredList is rebuilt.
        adapter.d();
    }

    @Override
    public final void B(Menu menu, MenuInflater inflater) {

        // Both menus are inflated here, so the search item and the go_to_home item appear
        // together.
        inflater.inflate(R.menu.search_menu, menu);
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint("Search BookMarks!");
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public final View C(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bookmarked, container, false);
    }

    @Override
    public final void u() {
    }
}
