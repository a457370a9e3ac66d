/*
 * Replays one of five composables that share one signature: a float size, changed flags, a
 * Composer and a ModifierChain. The four-argument constructor takes kind directly, while the
 * three-argument one always builds kind 0. invoke switches on kind, sets bit 1 on the stored
 * flags, runs them through updateChangedFlags and calls the matching composable with the Composer
 * it was handed.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.ComposeHelpers;
import app.ui.components3.IcarusCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.ModifierChain;
import app.animation.QuestCeremonyKt;
import app.compose.util.RebuildScreenKt;

public final class ComposeSizedBlock implements Function2 {

    /**
     * 0 is Rule3, 1 drawMast, 2 pixelFire and 3 spinner; any other value reaches PayoffBar in the
     * default branch.
     */
    public final int kind;

    public final float size;

    public final ModifierChain modifier;

    public final int changed;

    public ComposeSizedBlock(float size, ModifierChain modifier, int changed, int kind) {
        this.kind = kind;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // The incoming flag integer is unboxed and dropped; only the stored changed value
                // feeds the call.
                changedValue.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ModifierChain modifier = this.modifier;
                // The call takes size, flags, composer and modifier in that order, which differs
                // from both constructors' parameter order.
                BibleStudyScreen.Rule3(this.size, updateChangedFlags, composer, modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                changedValue.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RebuildScreenKt.drawMast(this.size, updateChangedFlags, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 2: {
                changedValue.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                QuestCeremonyKt.pixelFire(this.size, updateChangedFlags, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 3: {
                changedValue.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeHelpers.spinner(this.size, updateChangedFlags, composer, this.modifier);
                return Unit.INSTANCE;
            }
            default: {
                changedValue.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                float value = this.size;
                IcarusCardsKt.PayoffBar(value, updateChangedFlags, composer, this.modifier);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes modifier before size, the reverse of the other constructor, and fixes kind at 0, so
     * invoke always calls Rule3.
     */
    public ComposeSizedBlock(ModifierChain modifier, float size, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
    }
}
