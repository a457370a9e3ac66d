/*
 * Compose content lambda that captures six values at construction and replays them on each
 * invocation, with the Composer it is given.
 */
package app.island;

import island.ArtStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This lambda forwards the stored arguments to IslandFaces.Pot (island.ArtStyle.Pot). Bit 0 of flags is set before
 * updateChangedFlags.
 */
public final class ValueLambda implements Function2 {
    public final String label;
    public final double value;
    /**
     * Passed through as given; nothing here checks it against value or against zero.
     */
    public final double maxValue;
    public final float strokeWidth;
    /**
     * A Modifier passed straight through as Pot's fifth argument.
     */
    public final androidx.compose.ui.Modifier style;
    public final int flags;

    public ValueLambda(String label, double value, double maxValue, float strokeWidth, androidx.compose.ui.Modifier style, int flags) {
        this.label = label;
        this.value = value;
        this.maxValue = maxValue;
        this.strokeWidth = strokeWidth;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // An argument that is not a Composer throws ClassCastException. The changed argument is
        // only unboxed, which fails on null, and its value is not merged into the flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String label = this.label;
        double value = this.value;
        double maxValue = this.maxValue;
        float strokeWidth = this.strokeWidth;
        androidx.compose.ui.Modifier style = this.style;
        int flags = this.flags;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ArtStyle.Pot(label, value, maxValue, strokeWidth, style, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
