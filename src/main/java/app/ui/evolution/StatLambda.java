/*
 * Composable callback that emits one stat item again from the captured payload, color, enabled
 * flag and index. changedArg is only cast to Integer, which throws if it is anything else; the
 * flags come from changedFlags with bit 0 set, passed through updateChangedFlags.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coach.PermissiveStageKt;

/**
 * One class serves two renderers, chosen by kind. 0 draws a FeedItem through FeedStatRow, and any
 * other value draws a String chip. payload must match kind, or the cast throws ClassCastException.
 */
public final class StatLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the renderer; 0 is the only value handled separately.
     */
    public final int kind;
    public final Object payload;
    public final long color;
    public final boolean enabled;
    /**
     * Flags kept from the original call and reused on every invocation.
     */
    public final int changedFlags;
    /**
     * Handed on only to the chip renderer.
     */
    public final int index;

    public StatLambda(Object payload, long color, boolean enabled, int changedFlags, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.color = color;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // OR-ing in 1 sets bit 0 before updateChangedFlags derives the flags for this
                    // call.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    boolean enabledValue = enabled;
                    int indexValue = index;
                    app.ui.evolution.FeedStatRowKt.FeedStatRow((FeedItem) payload, color, enabledValue, composer, 0);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    boolean enabledValue = enabled;
                    int indexValue = index;
                    // The chip receives the derived flags and the index as its last two arguments.
                    PermissiveStageKt.chip((String) payload, color, enabledValue, composer, updateChangedFlags, indexValue);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
