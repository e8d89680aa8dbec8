package permissionrequest;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequest {
    /**
     * Asks the user for the permissions; the answer reaches the activity's
     * onRequestPermissionsResult with the request code.
     */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
