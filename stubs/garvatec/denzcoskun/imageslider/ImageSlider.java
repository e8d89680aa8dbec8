// Stand-in for the image-slider library's ImageSlider: a horizontally scrolling row of
// slides (image + title), each as wide as the slider, reporting taps by position.
package garvatec.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import garvatec.denzcoskun.imageslider.interfaces.ItemClickListener;
import garvatec.denzcoskun.imageslider.models.SlideModel;

public class ImageSlider extends FrameLayout {
    private final LinearLayout row;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A free-scrolling HorizontalScrollView, so slides do not snap one at a time as in the
        // library's ViewPager-based slider; the library's indicator dots and auto-cycling are not
        // offered, and attrs go only to FrameLayout.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setFillViewport(true);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(row, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> images) {
        row.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < images.size(); i++) {
            SlideModel slide = images.get(i);
            FrameLayout item = new FrameLayout(context);

            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(slide.imageResource);
            item.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            if (slide.title != null) {
                TextView title = new TextView(context);
                title.setText(slide.title);
                title.setTextColor(Color.WHITE);
                title.setBackgroundColor(0x80000000);
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                title.setPadding(pad, pad, pad, pad);
                item.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(position);
                    }
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(
                    slideWidth(getWidth()), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        requestLayout();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every slide is as wide as the slider itself.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        int slideWidth = slideWidth(width);
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).getLayoutParams().width = slideWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int slideWidth(int width) {
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }
}
