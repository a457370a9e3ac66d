/*
 * Replays a Canvas2Kt.Layer call with stored arguments when the Compose runtime invokes it with a
 * Composer and an int. It keeps the block, the enabled switch, the content lambda and two flag
 * masks. On each invoke it sets the lowest bit of the changed mask, runs it through
 * updateChangedFlags, and passes the result with the other values to Layer.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

public final class ComposableWrapper
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 block;
    public final boolean enabled;
    public final ComposableLambda content;
    public final int changed;
    public final int flags;

    /**
     * Parameter order differs from field order: kind comes last, and p3 and p4 become changed and
     * flags.
     */
    public ComposableWrapper(kotlin.jvm.functions.Function0 block, boolean enabled, ComposableLambda content, int p3, int p4, int kind) {
        this.kind = kind;
        this.block = block;
        this.enabled = enabled;
        this.content = content;
        this.changed = p3;
        this.flags = p4;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Both branches make the same Layer call, and any kind other than 0 takes the default
        // branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The content lambda must also implement Function3, because this cast runs on
                // every invoke and throws ClassCastException otherwise.
                Canvas2Kt.Layer(this.block, this.enabled, (kotlin.jvm.functions.Function3) this.content, composer, updatedChanged, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Canvas2Kt.Layer(this.block, this.enabled, (kotlin.jvm.functions.Function3) this.content, composer, updatedChanged, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
