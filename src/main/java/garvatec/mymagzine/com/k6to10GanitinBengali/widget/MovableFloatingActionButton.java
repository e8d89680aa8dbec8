package garvatec.mymagzine.com.k6to10GanitinBengali.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag out of the way; a tap still clicks.
 */
public class MovableFloatingActionButton extends FloatingActionButton {
    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new DragTouchListener());
    }
}
