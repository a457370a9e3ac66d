/*
 * Restarts one of two composables when Compose calls this function object with a Composer and a
 * changed-flags integer. Each one receives the stored object, the stored long and the stored
 * flags. $kind 0 casts $trait to Trait and calls EvolutionScreens.dial. Any other value casts
 * $trait to a List and calls MobilityRoomKt.Skeleton.
 */
package app.ui.evolution;

import app.mobility.MobilityRoomKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {
    // Selects which composable is restarted when invoked
    public final int $kind;
    public final Object $trait;
    public final int $changed;
    public final long $arg0;

    public ContentLambda(Object obj, long arg0, int changed, int i) {
        this.$kind = i;
        this.$trait = obj;
        this.$arg0 = arg0;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
            ((Number) obj2).intValue();
            // The stored $changed gets its low bit set before it goes through updateChangedFlags.
            // The restarted call receives these adjusted flags, not the caller's own.
            EvolutionScreens.dial((Trait) this.$trait, this.$arg0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                MobilityRoomKt.Skeleton((List) this.$trait, this.$arg0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
