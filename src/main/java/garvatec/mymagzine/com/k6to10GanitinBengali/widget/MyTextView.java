package garvatec.mymagzine.com.k6to10GanitinBengali.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * The app's plain text view for row captions.
 */
public class MyTextView extends MaterialTextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
