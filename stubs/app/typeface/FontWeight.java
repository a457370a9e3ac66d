// Stands in for FontWeight constants of Compose (androidx.compose.ui.text.font.FontWeight.Companion) under
// the invented name app.typeface.FontWeight, read as the fields strong (Bold) / regular (Normal).
// Declarations typed with it are pointed at the real FontWeight.
package app.typeface;

public final class FontWeight {
    public static final androidx.compose.ui.text.font.FontWeight strong = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
    public static final androidx.compose.ui.text.font.FontWeight regular = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();

    private FontWeight() {
    }
}
