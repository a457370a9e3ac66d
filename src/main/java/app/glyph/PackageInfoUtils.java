/*
 * Looks up PackageInfo for the given context's own package through pm, with no extra flags
 * requested. An unknown name throws NameNotFoundException.
 */
package app.glyph;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Utility for retrieving package info
 */
public abstract class PackageInfoUtils {
    public static PackageInfo getPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        // PackageInfoFlags is available only from API level 33.
        PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0L);
        return pm.getPackageInfo(packageName, flags);
    }
}
