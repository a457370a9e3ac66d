package app.ui.screens3;

import kotlin.jvm.internal.Intrinsics;

public final class IconInfo {
    public final String label;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String subtitle;
    public final String description;
    public final boolean enabled;
    public final boolean selected;

    public IconInfo(String str, androidx.compose.ui.graphics.vector.ImageVector icon, String str2, String str3, boolean z, boolean z2) {
        // Only icon is checked for null. The three strings are stored unchecked.
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.label = str;
        this.icon = icon;
        this.subtitle = str2;
        this.description = str3;
        this.enabled = z;
        this.selected = z2;
    }
}
