// Stands in for the FontWeight constants of Compose (androidx.compose.ui.text.font.FontWeight.Companion)
// under the invented name text.TextWeight, read as the fields bold / medium / black. Declarations typed
// TextWeight are pointed at FontWeight itself.
package text;

import androidx.compose.ui.text.font.FontWeight;

public final class TextWeight {
    public static final FontWeight bold = FontWeight.Companion.getBold();
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    public static final FontWeight black = FontWeight.Companion.getBlack();

    private TextWeight() {
    }
}
