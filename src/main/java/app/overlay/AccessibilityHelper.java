/*
 * Reports whether the Sage accessibility service is running or switched on, and opens the system
 * accessibility settings screen. A live SageAccessibilityService.instance counts as connected.
 * Otherwise isServiceEnabled reads the secure setting that lists the enabled services.
 */
package app.overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import global.tar.greatsage.service.SageAccessibilityService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Check and open Android accessibility settings.
 */
public final class AccessibilityHelper {

    public static boolean isEnabledOrConnected(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // A non-null static instance means the service is already connected, so the settings
        // lookup is skipped.
        return SageAccessibilityService.instance != null ? true : isServiceEnabled(context);
    }

    public static boolean isEnabledNotConnected(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // True only in the gap where the service is enabled in settings but its instance is not
        // yet set.
        return SageAccessibilityService.instance == null ? isServiceEnabled(context) : false;
    }

    public static boolean isServiceEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        if (string == null) {
            return false;
        } else {
            // The setting is a colon-separated list of flattened component names, and entries that
            // fail to unflatten are skipped. A match needs this app's own package and a class name
            // ending in SageAccessibilityService, so a same-named service from another package
            // does not count.
            for (Object entry : kotlin.text.StringsKt.split(string, new char[]{':'}, false, 0)) {
                ComponentName componentName = ComponentName.unflattenFromString(kotlin.text.StringsKt.trim((String) entry).toString());
                if (componentName != null && Intrinsics.areEqual(componentName.getPackageName(), context.getPackageName())) {
                    String className = componentName.getClassName();
                    Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
                    if (kotlin.text.StringsKt.endsWith(className, "SageAccessibilityService", false)) {
                        return true;
                    }
                }
            }
        }

        // A null setting, an empty list or no matching entry all return false.
        return false;
    }

    public static void openAccessibilitySettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");

        intent.setFlags(268435456);

        context.startActivity(intent);
    }
}
