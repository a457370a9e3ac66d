// Stands in for androidx.core.content.PermissionChecker under the name app.permissions.PermissionChecker:
// checkSelfPermission, and checkPermission(context, permission) for the same check on this app,
// both handed on to androidx.core (0 = granted).
package app.permissions;

import android.content.Context;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
