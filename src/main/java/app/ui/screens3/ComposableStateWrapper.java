/*
 * Restart lambda shared by two composables. Kind 0 calls ThinkingOrbsKt.drawAppLine for a
 * FocusAppRow, and any other kind calls Ringed on a CallIsland. Both branches reuse the same
 * captured weight, size, flag and content. Both also pass the stored changed flags with the low
 * bit set, normalized by updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.call.CallIsland;
import app.dashboard.FocusAppRow;
import app.ui.components2.ThinkingOrbsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableStateWrapper implements Function2 {
    public final int kind;
    /**
     * Held as Object because its role depends on kind: for 0 it is a FocusAppRow passed as an
     * argument, otherwise it is the CallIsland receiver. A kind that does not match the stored
     * type fails with a ClassCastException in invoke.
     */
    public final Object owner;
    public final float weight;
    public final long size;
    public final boolean flag;
    public final Function content;
    public final int changedFlags;

    public ComposableStateWrapper(Object owner, float weight, long size, boolean flag, Function content, int changedFlags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.weight = weight;
        this.size = size;
        this.flag = flag;
        // Cast to Function0 for kind 0 and to ComposableLambda for every other kind, so the caller
        // must supply the matching type.
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ThinkingOrbsKt.drawAppLine((FocusAppRow) owner, weight, size, flag, (Function0) content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((CallIsland) owner).Ringed(weight, size, flag, (ComposableLambda) content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
