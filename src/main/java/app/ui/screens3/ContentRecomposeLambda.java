/*
 * Serves as a restart body that calls one of two composables again with the values captured at
 * creation. Variant 0 calls NutritionParts.waterGlass, and any other value calls
 * UiUtilsKt.ChargePager.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.math.UiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeLambda implements Function2 {
    public final int variant;
    public final Function1 count;
    public final int changed;
    public final int repeats;
    public final int progress;

    /**
     * The argument order differs from the field order: the first int is progress, the last selects
     * the variant, and changed holds the caller's flags.
     */
    public ContentRecomposeLambda(int i, int repeats, Function1 function1, int changed, int i2) {
        this.variant = i2;
        this.progress = i;
        this.repeats = repeats;
        this.count = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The integer argument is unboxed and ignored. The lowest bit is set on the saved
                // flags before updateChangedFlags adjusts them, and the result is what the
                // restarted call receives.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NutritionParts.waterGlass(this.progress, repeats, count, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiUtilsKt.ChargePager(this.progress, repeats, count, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
