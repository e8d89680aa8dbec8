/*
 * A MaterialTextView that keeps whatever typeface its XML attributes set but switches it to that
 * family's bold style.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * The app's bold text view for row titles.
 */
public class MyBoldTextView extends MaterialTextView {
    public MyBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
