// Merged helper app.modifier.ModifierExt: scale hands on to androidx.compose.ui.draw.ScaleKt.scale.
package app.modifier;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

public final class ModifierExt {
    private ModifierExt() {
    }

    public static Modifier scale(Modifier modifier, float scale) {
        return ScaleKt.scale(modifier, scale);
    }
}
