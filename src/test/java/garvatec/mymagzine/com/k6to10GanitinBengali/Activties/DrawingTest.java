/*
 * Robolectric tests of the drawing overlay of ShowPdfActivity, opened on a bundled asset PDF and
 * entered through the draw_over_pdf menu item. Helpers launch the activity with its extras, click
 * views and then run the main looper, and read private fields by reflection. The tests check which
 * views show while drawing and after closing, and that colour, width and opacity reach both the
 * draw view's paint and the preview circles. They also cover how the tool panel slides, undo, redo
 * and long-press clear, and that sharing a screenshot saves a PNG offered through a content
 * provider.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali.Activties;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;


import garvatec.mymagzine.com.k6to10GanitinBengali.R;
import garvatec.mymagzine.com.k6to10GanitinBengali.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
    ShowPdfActivity a;

    /**
     * Running on both sides of every test keeps database rows from leaking into or out of a test.
     */
    @Before
    @After
    public void reset() throws Exception {
        TestSupport.resetDatabase();
    }

    /**
     * fab becomes the showFab extra, which decides whether the bottom-sheet button comes back once
     * drawing is closed.
     */
    void open(boolean fab) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowPdfActivity.class)
                .putExtra("Type", "assets").putExtra("pdfName", "rprose/1.pdf").putExtra("title", "T")
                .putExtra("subTitle", "1").putExtra("mainCat", "M").putExtra("showFab", fab);
        a = Robolectric.buildActivity(ShowPdfActivity.class, i).setup().get();
        idle();
    }

    void idle() {
        // Runs main-looper tasks due within one second of fake time, so posted work and short
        // animations finish before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void menu(int id) {
        // Calls the handler directly with the toolbar's item, bypassing the menu UI.
        a.onOptionsItemSelected(a.toolbar.getMenu().findItem(id));
    }

    void tap(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    int vis(int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * getDeclaredField looks only at the object's own class, so the field must be declared there
     * and not inherited.
     */
    static Object f(Object o, String n) throws Exception {
        Field x = o.getClass().getDeclaredField(n);
        x.setAccessible(true);
        return x.get(o);
    }

    /**
     * Sends the action codes 0, 2 and 1 (down, move, up) to draw one stroke. The point moves with
     * the code: down at (10,20), move to (28,30), up at (19,25).
     */
    void stroke() {
        long t = SystemClock.uptimeMillis();
        for (int act : new int[]{0, 2, 1}) {
            a.drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, act, 10 + act * 9, 20 + act * 5, 0));
        }
    }

    @Test
    public void drawOverPdfToolsAndClose() throws Exception {
        open(true);
        menu(R.id.draw_over_pdf);
        // VISIBLE is 0 and no visibility value is negative, so a sum of 0 means all three are
        // visible.
        assertEquals(0, vis(R.id.custom_view) + vis(R.id.draw_tools) + vis(R.id.draw_text));
        // GONE is 8 and the largest visibility value, so a sum of 16 means both PDF controls are
        // hidden while drawing.
        assertEquals(2 * View.GONE, vis(R.id.floatButton) + vis(R.id.showBottomSheet));

        int[] sw = {R.id.image_color_black, R.id.image_color_red, R.id.image_color_yellow, R.id.image_color_green,
                R.id.image_color_blue, R.id.image_color_pink, R.id.image_color_brown};
        int[] cs = {R.color.color_black, R.color.color_red, R.color.color_yellow, R.color.color_green,
                R.color.color_blue, R.color.color_pink, R.color.color_brown};
        // sw and cs are paired by index. Each tap must push that colour to the paint and to both
        // preview circles.
        for (int i = 0; i < 7; i++) {
            tap(sw[i]);
            int c = a.getColor(cs[i]);
            assertEquals(c, a.drawView.paintOptions.color);
            assertEquals(c, f(a.opacityCircleView, "color"));
            assertEquals(c, f(a.widthCircleView, "color"));
            for (int j = 0; j < 7; j++) {
                View v = a.findViewById(sw[j]);
                // Only the tapped swatch is enlarged: its scaleX plus scaleY totals 3, and every
                // other swatch totals 2, as at scale 1.
                assertEquals(i == j ? 3f : 2f, v.getScaleX() + v.getScaleY(), 0);
            }
        }
        // setProgress calls the seek bar listener at once, so no idle is needed before the checks.
        a.widthSeekBar.setProgress(30);
        assertEquals(30f, a.drawView.paintOptions.strokeWidth, 0);
        // The width preview's radius takes the progress value unchanged, 30, and the opacity
        // preview below takes alpha 100 the same way.
        assertEquals(30f, f(a.widthCircleView, "radius"));
        a.opacitySeekBar.setProgress(100);
        assertEquals(100, a.drawView.paintOptions.alpha);
        assertEquals(100, f(a.opacityCircleView, "alpha"));

        stroke();
        // draw_text closes drawing mode: all three drawing views go GONE, which sums to 24, and
        // the stroke just drawn is dropped.
        tap(R.id.draw_text);
        assertEquals(3 * View.GONE, vis(R.id.custom_view) + vis(R.id.draw_tools) + vis(R.id.draw_text));
        assertTrue(a.drawView.paths.isEmpty());
        assertEquals(0, vis(R.id.floatButton) + vis(R.id.showBottomSheet));
    }

    // which controls show (Width, Opacity, Colours) and the panel's translationY
    String panel() {
        // A pair of controls counts as shown only when both are VISIBLE (sum 0). The letters are
        // followed by translationY as a float, so an open width panel gives "W0.0".
        return (vis(R.id.seekBar_width) + vis(R.id.circle_view_width) == 0 ? "W" : "")
                + (vis(R.id.seekBar_opacity) + vis(R.id.circle_view_opacity) == 0 ? "O" : "")
                + (vis(R.id.draw_color_palette) == 0 ? "C" : "") + a.drawToolsLayout.getTranslationY();
    }

    @Test
    public void toolPanelsSlideAndEraserCloses() throws Exception {
        open(false);
        menu(R.id.draw_over_pdf);
        // The first tap on a tool opens its panel at translationY 0. Tapping the same tool again
        // slides the panel to 56, and it keeps that tool's controls. Tapping a different tool
        // swaps the controls and brings the panel back to 0, as the steps below trace.
        tap(R.id.image_draw_width);
        assertEquals("W0.0", panel());
        tap(R.id.image_draw_opacity);
        assertEquals("O0.0", panel());
        tap(R.id.image_draw_opacity);
        assertEquals("O56.0", panel());
        tap(R.id.image_draw_color);
        assertEquals("C0.0", panel());
        tap(R.id.image_draw_width);
        assertEquals("W0.0", panel());
        tap(R.id.image_draw_width);
        assertEquals("W56.0", panel());
        tap(R.id.image_draw_color);
        tap(R.id.image_draw_color);
        assertEquals("C56.0", panel());

        tap(R.id.image_draw_opacity);
        // Turning the eraser on sets the flag in the draw view, its paint options and the button's
        // selected state, and slides the open opacity panel down to 56.
        tap(R.id.image_draw_eraser);
        assertTrue(a.drawView.isEraserOn && a.drawView.paintOptions.isEraserOn && a.eraserButton.isSelected());
        assertEquals("O56.0", panel());
        tap(R.id.image_draw_eraser);
        assertFalse(a.drawView.isEraserOn || a.drawView.paintOptions.isEraserOn || a.eraserButton.isSelected());

        // With showFab false, closing brings back only the floating button; the bottom-sheet
        // button stays GONE.
        tap(R.id.draw_text);
        assertEquals(View.VISIBLE, vis(R.id.floatButton));
        assertEquals(View.GONE, vis(R.id.showBottomSheet));
    }

    @Test
    public void undoRedoAndLongPressClear() throws Exception {
        open(true);
        menu(R.id.draw_over_pdf);
        // Each stroke adds one path, so two strokes give two.
        stroke();
        stroke();
        assertEquals(2, a.drawView.paths.size());
        // The width panel is opened before each action so the panel check afterwards shows that
        // undo, redo and the long press slide it down to 56.
        tap(R.id.image_draw_width);
        tap(R.id.image_draw_undo);
        // Undo moves the last path from paths to undonePaths, and redo moves it back.
        assertEquals(1, a.drawView.paths.size());
        assertEquals(1, a.drawView.undonePaths.size());
        assertEquals("W56.0", panel());
        tap(R.id.image_draw_width);
        tap(R.id.image_draw_redo);
        assertEquals(2, a.drawView.paths.size());
        assertEquals(0, a.drawView.undonePaths.size());
        assertEquals("W56.0", panel());
        tap(R.id.image_draw_width);
        // performLongClick returns true only if a listener consumed the long press, which here
        // clears every path.
        assertTrue(a.eraserButton.performLongClick());
        idle();
        assertTrue(a.drawView.paths.isEmpty());
        assertEquals("W56.0", panel());
    }

    @Test
    public void shareScreenshotSavesPngAndSharesThroughProvider() throws Exception {
        open(true);
        menu(R.id.draw_over_pdf);
        menu(R.id.action_sharepic);
        assertEquals(View.GONE, vis(R.id.draw_tools));
        // Only PNG files are counted, and exactly one must exist after a single share.
        File[] png = a.getExternalFilesDir(null).listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, png.length);
        assertTrue(png[0].length() > 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared content URI comes from a provider whose authority is the package name plus
        // ".provider", and its path ends in the saved file's name.
        assertEquals(a.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(png[0].getName()));
    }
}
