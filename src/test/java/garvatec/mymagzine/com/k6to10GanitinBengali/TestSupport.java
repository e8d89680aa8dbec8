package garvatec.mymagzine.com.k6to10GanitinBengali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.tasks.TaskRunner;
import garvatec.mymagzine.com.k6to10GanitinBengali.database.PdfDatabase;

/**
 * Waiting for work that runs off the main thread (TaskRunner, the PDF loader, Room) and posts back
 * to it, and a fresh bookmark database for each test.
 */
public final class TestSupport {
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Snackbars wait in one queue for the whole run, and the looper is reset between tests: one
     * left showing or still sliding would hold back the next test's. This lets it time out and go.
     */
    public static void letSnackbarTimeOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** No store app: only the web store page resolves, and starting anything else throws. */
    public static String onlyWebStore(Context context) {
        String web = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf((Application) context.getApplicationContext()).checkActivities(true);
        return web;
    }

    public static void resetDatabase() throws Exception {
        // A lookup still running on the TaskRunner thread would block the close.
        TaskRunner.getInstance().background.submit(() -> { }).get();
        Field field = PdfDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        PdfDatabase db = (PdfDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }
}
