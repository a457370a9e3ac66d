// Stands in for: Compose's FontWeight.Bold under the name app.fonts.Weights.CLOCK, the weight of the call
// island's clock (CallIsland; the meeting island's clock of the same sizes is FontWeight.Bold).
package app.fonts;

import androidx.compose.ui.text.font.FontWeight;

public final class Weights {
    public static final FontWeight CLOCK = FontWeight.Companion.getBold();

    private Weights() {
    }
}
