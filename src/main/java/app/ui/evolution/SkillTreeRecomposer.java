/*
 * Recompose entry for the next-title card: Compose calls it with a composer, and it forwards the
 * held stats and gate to EvolutionV2Kt.NextTitleCard. The integer Compose passes in is read and
 * discarded.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkillTreeRecomposer implements Function2 {
    public final int caseIndex;
    public final HeroStats stats;
    public final TitleGate nextGate;
    public final int changed;

    public SkillTreeRecomposer(HeroStats heroStats, TitleGate titleGate, int i10, int i11) {
        this.caseIndex = i11;
        this.stats = heroStats;
        this.nextGate = titleGate;
        this.changed = i10;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                // Setting bit 1 before updateChangedFlags marks the call as forced, so the card
                // recomposes instead of skipping.
                EvolutionV2Kt.NextTitleCard(this.stats, this.nextGate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                EvolutionV2Kt.NextTitleCard(this.stats, this.nextGate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
