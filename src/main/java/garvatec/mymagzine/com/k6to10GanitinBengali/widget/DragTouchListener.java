/*
 * Moves a view with the finger: on down it records the raw touch point and the view's offset from
 * it, each move places the view at finger plus offset, and on up a touch that stayed within the
 * touch slop on both axes becomes performClick.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user drag a floating button around its parent; a touch that does not move past the
 * touch slop is still a click.
 */
public final class DragTouchListener implements View.OnTouchListener {
    private float downRawX, downRawY, offsetX, offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Example: view at x 100, finger at raw x 130 gives offsetX -30; the finger moving
                // to 180 puts the view at 150.
                offsetX = view.getX() - downRawX;
                offsetY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Measured from the down point, not the last move, so a drag that ends back near
                // its start still counts as a click.
                if (Math.abs(event.getRawX() - downRawX) < slop && Math.abs(event.getRawY() - downRawY) < slop) {
                    view.performClick();
                }
                return true;
            // Any other action, such as cancel, is left unconsumed.
            default:
                return false;
        }
    }
}
