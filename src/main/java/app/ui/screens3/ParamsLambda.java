/*
 * Restart lambda that calls one of two voice composables again with the same captured arguments.
 * Kind 0 calls VoiceComposables2.VoiceStage, and every other kind calls
 * VoiceComposables2.VoiceOrb. Both receive the state, label, weight, enabled flag and the four
 * callbacks in the same order. They also get the stored changed flags with the low bit set and
 * normalized by updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.VoiceState2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParamsLambda implements Function2 {
    // Selects which composable this restart lambda calls.
    public final int kind;
    public final VoiceState2 state;
    public final String label;
    public final float weight;
    public final boolean enabled;
    /**
     * The four callbacks go positionally, in this order, to both VoiceStage and VoiceOrb. Swapping
     * two here swaps them in both calls.
     */
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    /**
     * Flags from the original call. The low bit is set only on a local copy, so repeated restarts
     * begin from the same stored value.
     */
    public final int changedFlags;

    public ParamsLambda(VoiceState2 state, String label, float weight, boolean enabled, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.label = label;
        this.weight = weight;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VoiceComposables2.VoiceStage(state, label, weight, enabled, onFirst, onSecond, onThird, onFourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VoiceComposables2.VoiceOrb(state, label, weight, enabled, onFirst, onSecond, onThird, onFourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
