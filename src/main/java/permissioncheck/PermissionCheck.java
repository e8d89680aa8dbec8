/*
 * A static wrapper over ContextCompat.checkSelfPermission, so callers get a permission's state in
 * one call.
 */
package permissioncheck;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionCheck {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission.
     */
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
