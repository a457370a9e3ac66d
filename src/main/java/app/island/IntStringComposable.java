/*
 * Replays a call to FlowBodyKt.words with a stored label, an overflow count and two flags, taking
 * the Composer from its first argument.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntStringComposable implements Function2 {
    public final String $actionName;
    public final boolean $isLast;
    public final boolean $needsFold;
    public final int $overflow;
    public final int $$changed;

    /**
     * The argument order differs from the field order: i2 is the overflow count and i10 is the
     * change flags, which invoke ORs with 1 before passing them on.
     */
    public IntStringComposable(int i2, int i10, String str, boolean z, boolean z10) {
        this.$actionName = str;
        this.$overflow = i2;
        this.$needsFold = z;
        this.$isLast = z10;
        this.$$changed = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        FlowBodyKt.words(this.$actionName, this.$overflow, this.$needsFold, this.$isLast, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
