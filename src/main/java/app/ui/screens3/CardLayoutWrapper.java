/*
 * Restart lambda that calls NutritionParts.macroChip again with the text, width, height, size and
 * modifier captured at creation, so the composition can redraw that chip on its own.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardLayoutWrapper implements Function2 {
    public final String text;
    public final float width;
    public final float height;
    public final long size;
    public final Modifier modifier;
    /**
     * Flags from the original call. On each invoke the low bit is ORed in and the result passes
     * through updateChangedFlags before reaching macroChip; the stored value itself never changes.
     */
    public final int changedFlags;

    public CardLayoutWrapper(String text, float width, float height, long size, Modifier modifier, int changedFlags) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NutritionParts.macroChip(this.text, this.width, this.height, this.size, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
