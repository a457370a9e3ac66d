package app.ui.screens3;

/** One settings row: icon, title, subtitle, value and enabled flag. */
public final class IconValueItem {
    public final String title;
    public final L0.f_2 icon;
    public final String subtitle;
    public final String value;
    public final boolean enabled;

    public IconValueItem(String title, L0.f_2 icon, String subtitle, String value, boolean enabled) {
        // A null icon or value is rejected; title and subtitle may be null.
        app.collections.Intrinsics.f(icon, "icon");
        app.collections.Intrinsics.f(value, "value");
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.value = value;
        this.enabled = enabled;
    }
}
