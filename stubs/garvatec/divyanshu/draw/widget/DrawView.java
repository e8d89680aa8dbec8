// Stand-in for the vendored drawing library's DrawView: a finger-drawing overlay with
// pen colour/alpha/width, an eraser, undo/redo and clear.
package garvatec.divyanshu.draw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DrawView extends View {

    /** One finished or in-progress stroke: its path and the pen it was drawn with. */
    public static final class Stroke {
        public final Path path;
        public final PaintOptions options;

        public Stroke(Path path, PaintOptions options) {
            this.path = path;
            this.options = options;
        }
    }

    public final ArrayList<Stroke> paths = new ArrayList<>();
    public final ArrayList<Stroke> undonePaths = new ArrayList<>();
    public PaintOptions paintOptions = new PaintOptions();
    public boolean isEraserOn = false;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path currentPath;
    private float lastX;
    private float lastY;
    private boolean moved;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paintOptions.color = color;
        invalidate();
    }

    /** Pen alpha, 0..255 (an overload: View.setAlpha(float) is left alone). */
    public void setAlpha(int alpha) {
        paintOptions.alpha = Math.max(0, Math.min(255, alpha));
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        paintOptions.strokeWidth = strokeWidth;
        invalidate();
    }

    public void undo() {
        if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
        }
        currentPath = null;
        invalidate();
    }

    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
        }
        invalidate();
    }

    public void clearCanvas() {
        paths.clear();
        undonePaths.clear();
        currentPath = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes go to their own layer so eraser strokes clear ink and show what lies behind.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : paths) {
            PaintOptions o = stroke.options;
            paint.setStrokeWidth(o.strokeWidth);
            if (o.isEraserOn) {
                paint.setColor(0xFFFFFFFF);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else {
                paint.setColor(o.color);
                paint.setAlpha(o.alpha);
                paint.setXfermode(null);
            }
            canvas.drawPath(stroke.path, paint);
        }
        paint.setXfermode(null);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                PaintOptions options = paintOptions.copy();
                options.isEraserOn = isEraserOn;
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(new Stroke(currentPath, options));
                undonePaths.clear();
                lastX = x;
                lastY = y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    if (!moved && x == lastX && y == lastY) {
                        // A tap leaves a dot.
                        currentPath.lineTo(x + 0.1f, y);
                    } else {
                        currentPath.lineTo(x, y);
                    }
                    currentPath = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                currentPath = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
