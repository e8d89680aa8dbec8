// Stand-in for the vendored drawing library's PaintOptions: the pen settings of one stroke.
package garvatec.divyanshu.draw.widget;

import android.graphics.Color;

public class PaintOptions {
    public int color = Color.BLACK;
    public int alpha = 255;
    public float strokeWidth = 8f;
    public boolean isEraserOn = false;

    public PaintOptions() {
    }

    public PaintOptions(int color, float strokeWidth, int alpha, boolean isEraserOn) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.isEraserOn = isEraserOn;
    }

    public PaintOptions copy() {
        return new PaintOptions(color, strokeWidth, alpha, isEraserOn);
    }
}
