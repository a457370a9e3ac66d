/*
 * Replays one of five small composables, picked by mode, using a Composer and a boxed changed int
 * in the shape Compose uses to restart a scope. The flags, color and enabled value are captured at
 * construction and passed on unchanged on every call. Modes 0 to 3 each map to a fixed target, and
 * any other mode falls through to the pill.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lists.ListUtils;
import app.mast.MastParts;
import app.overlay.OverlayPills;
import app.ui.evolution.EvolutionV2Kt;
import app.walk.map.WalkScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedComposable implements Function2 {
    /**
     * Changed bits from the original call; each branch ORs in 1 before handing them to
     * updateChangedFlags.
     */
    public final int baseFlags;
    public final long color;
    public final boolean enabled;
    public final int mode;

    /**
     * General constructor: the caller picks the mode, so the same class can serve any of the five
     * targets.
     */
    public FlaggedComposable(int baseFlags, int mode, long color, boolean enabled) {
        this.mode = mode;
        this.color = color;
        this.enabled = enabled;
        this.baseFlags = baseFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Composer composer = (Composer) composerObj;
        Integer num = (Integer) changedObj;
        switch (mode) {
            case 0:
                // Unboxing makes a null changed argument throw before anything is drawn; the value
                // is otherwise ignored in favour of baseFlags.
                num.intValue();
                // Setting the lowest bit marks the call as forced, so the re-invoked composable
                // runs instead of skipping. updateChangedFlags then rewrites the other bits for
                // the new call.
                ListUtils.listRow(RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.color, composer, this.enabled);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                EvolutionV2Kt.Chip(RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.color, composer, this.enabled);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1);
                boolean enabled = this.enabled;
                MastParts.LiveDot(updateChangedFlags, this.color, composer, enabled);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                WalkScreenKt.LiveDot(RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.color, composer, this.enabled);
                return Unit.INSTANCE;
            default:
                num.getClass();
                // The pill takes its arguments in a different order, with color and enabled first
                // and the flags last.
                OverlayPills.pillCreature(this.color, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shorthand constructor that fixes mode 2, so invoke always draws the MastParts live dot.
     */
    public FlaggedComposable(int baseFlags, long color, boolean enabled) {
        this.mode = 2;
        this.enabled = enabled;
        this.color = color;
        this.baseFlags = baseFlags;
    }
}
