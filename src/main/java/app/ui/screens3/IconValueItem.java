/*
 * An immutable value for one settings row whose fields are read directly; the constructor rejects
 * a null icon or value, while title and subtitle may be null.
 */
package app.ui.screens3;

/** One settings row: icon, title, subtitle, value and enabled flag. */
public final class IconValueItem {
    public final String title;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String subtitle;
    public final String value;
    public final boolean enabled;

    public IconValueItem(String title, androidx.compose.ui.graphics.vector.ImageVector icon, String subtitle, String value, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.value = value;
        this.enabled = enabled;
    }
}
