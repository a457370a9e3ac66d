/*
 * Restart lambda for four composables that share a (String, String, long, Modifier) signature.
 * Kind 0 calls ExpensePartsKt.Figure, kind 1 calls NutritionBodyKt.sumItem, kind 2 calls
 * PledgeRoomKt.Part, and any other kind calls MastJournalKt.renderStat. Every branch passes the
 * captured arguments unchanged. Each then adds the stored changed flags with the low bit set and
 * normalized by updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import app.pledge.PledgeRoomKt;
import app.mast.MastJournalKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyledComposable implements Function2 {
    // Selects which composable this restart lambda calls.
    public final int kind;
    public final String text;
    /**
     * The constructor names this value, and every branch passes it as the second argument.
     */
    public final String second;
    /**
     * The constructor names this axis, and every branch passes it as the third argument, a long.
     */
    public final long size;
    public final Modifier modifier;
    public final int changedFlags;

    public TextStyledComposable(String text, String value, long axis, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.second = value;
        this.size = axis;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ExpensePartsKt.Figure(text, second, size, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NutritionBodyKt.sumItem(text, second, size, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PledgeRoomKt.Part(text, second, size, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any kind above 2 lands here, so a new composable needs its own case placed before
            // default.
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MastJournalKt.renderStat(text, second, size, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
