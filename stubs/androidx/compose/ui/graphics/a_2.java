// Stands in for: androidx.compose.ui.graphics.GraphicsLayerModifierKt under a short name
// (a = Modifier.graphicsLayer(block)). No library class has this name; the real class is untouched.
package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static Modifier a(Modifier modifier, Function1<? super GraphicsLayerScope, Unit> block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }
}
