package app.magazine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only build this with a SubCategoryAdHolder. The cast in c throws ClassCastException for any
 * other holder.
 */
public final class SubCategoryAdListener extends h3.c_2 {
    public final RecyclerView.z holder;

    public SubCategoryAdListener(RecyclerView.z holder) {
        this.holder = holder;
    }

    // Hides the ad template when the ad fails to load.
    @Override
    public final void c(h3.i_2 adError) {
        ((SubCategoryAdapter.SubCategoryAdHolder) holder).template.setVisibility(View.GONE);
    }
}
