// Stand-in for androidx.core's ContextCompat.checkSelfPermission under the short name w5.e_2 (member a):
// PackageManager.PERMISSION_GRANTED (0) when the app holds the permission, else PERMISSION_DENIED.
package w5;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class e_2 {
    private e_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
