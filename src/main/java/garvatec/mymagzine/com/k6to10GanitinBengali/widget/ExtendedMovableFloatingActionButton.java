package garvatec.mymagzine.com.k6to10GanitinBengali.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * An extended floating action button the user can drag out of the way; a tap still clicks.
 */
public class ExtendedMovableFloatingActionButton extends ExtendedFloatingActionButton {
    public ExtendedMovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new DragTouchListener());
    }
}
