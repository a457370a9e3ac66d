/*
 * Replays a MenuUniverse.SpaceBackdrop call with the width, height and modifier captured at
 * construction, passing on the Composer given to invoke and flags derived from the stored bits
 * with bit 1 set.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FloatContentLambda implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final float height;
    public final androidx.compose.ui.Modifier contentModifier;
    public final int changedBits;

    /**
     * The parameter order differs from the field order: changedBits comes before the modifier, so
     * callers must pass them in this order.
     */
    public FloatContentLambda(float width, float height, int changedBits, androidx.compose.ui.Modifier contentModifier) {
        this.width = width;
        this.height = height;
        this.contentModifier = contentModifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        MenuUniverse.SpaceBackdrop(this.width, this.height, this.contentModifier, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
