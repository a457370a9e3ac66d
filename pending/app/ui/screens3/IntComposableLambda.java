/*
 * Restart lambda for a composable that takes three ints. Compose calls invoke with a Composer and
 * a boxed Integer. The captured $index, $seconds and $$default are then replayed into
 * ComposeHelpers.stripe when $r8$classId is 0, and into ScreeningRoomKt.SeekRipple for any other
 * id.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gallery.ScreeningRoomKt;
import app.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntComposableLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $index;
    public final int $r8$classId;
    public final int $seconds;

    /**
     * The id comes last in the argument list but is what invoke switches on. The four ints before
     * it are stored as given.
     */
    public IntComposableLambda(int i, int i2, int i3, int i4, int i5) {
        this.$r8$classId = i5;
        this.$index = i;
        this.$seconds = i2;
        this.$$default = i3;
        this.$$changed = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        int i2 = this.$index;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (i) {
            case 0:
                // The boxed flag is only unboxed, so a null throws NullPointerException. Its value
                // is not used, because the flags come from the captured $$changed.
                integer.intValue();
                // Setting bit 0 of the captured flags before updateChangedFlags makes the replayed
                // call count as forced, so the callee recomposes instead of skipping.
                ComposeHelpers.stripe(i2, this.$seconds, this.$$default, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                integer.getClass();
                ScreeningRoomKt.SeekRipple(i2, this.$seconds, this.$$default, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                integer.getClass();
                ScreeningRoomKt.SeekRipple(i2, this.$seconds, this.$$default, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
