// Kept out of the build: StyledTextComposableCall's variant 0 (ForgeGlassKt.GlassChip, missing from the tree), kept here
// with its constructor; nothing in the tree constructs it.
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by two composables; the constructor used fixes the variant, which decides
 * how first, second and callback are cast in invoke.
 */
public final class StyledTextComposableCallUnbuiltKinds implements Function2 {

    // 0 renders GlassChip, 1 renders sheetTitle
    public final int variant;
    public final String text;
    public final Object first;
    public final Object second;
    public final long value;
    public final Function callback;
    public final int changed;
    public final int defaults;


    /**
     * first holds the modifier and second the color here, so invoke casts them as z0.q_2 and
     * G0.v_2 only when variant is 0.
     */
    public StyledTextComposableCallUnbuiltKinds(String text, androidx.compose.ui.Modifier modifier, long value, androidx.compose.ui.graphics.Color color, Function2 content, int changed, int defaults) {
        this.variant = 0;
        this.text = text;
        this.first = modifier;
        this.value = value;
        this.second = color;
        this.callback = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.variant;
        int changedFlags = this.changed;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is set on the saved flags before they are passed back, in the way Compose
                // restart lambdas re-invoke a composable.
                int chipFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ForgeGlassKt.GlassChip(this.text, (androidx.compose.ui.Modifier) this.first, this.value, (androidx.compose.ui.graphics.Color) this.second, (Function2) this.callback, composer, chipFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
