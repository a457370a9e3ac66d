package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lost from the first commit; written from its caller (EvolutionV2Kt.NextTitleCard, whose early return
 * (kind 0) and normal end (kind 1) each register one): recomposes NextTitleCard with the same hero stats,
 * title gate and the caller's changed flags.
 */
public final class NextTitleCardRestarter implements Function2 {
    public final HeroStats heroStats;
    public final TitleGate gate;
    public final int changed;
    public final int kind;

    public NextTitleCardRestarter(HeroStats heroStats, TitleGate gate, int changed, int kind) {
        this.heroStats = heroStats;
        this.gate = gate;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        EvolutionV2Kt.NextTitleCard(this.heroStats, this.gate, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
