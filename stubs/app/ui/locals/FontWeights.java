// Stand-in for compose-ui's FontWeight.Companion (androidx.compose.ui.text.font.FontWeight) under the
// name app.ui.locals.FontWeights: the weights the walk screen and island read as fields.
package app.ui.locals;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {
    }

    public static final FontWeight Bold = FontWeight.Companion.getBold();
    public static final FontWeight Medium = FontWeight.Companion.getMedium();
}
