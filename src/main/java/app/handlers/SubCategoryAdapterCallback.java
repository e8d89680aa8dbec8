/*
 * Binds a SubCategoryActivity to the adapter's SubCategoryListener type; the class body stores
 * only the activity and defines no methods of its own.
 */
package app.handlers;

import app.magazine.SubCategoryAdapter;

import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.SubCategoryActivity;

public final class SubCategoryAdapterCallback implements SubCategoryAdapter.SubCategoryListener {
    public final SubCategoryActivity activity;

    public SubCategoryAdapterCallback(SubCategoryActivity activity) {
        this.activity = activity;
    }

}
