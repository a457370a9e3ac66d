package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.evolution.EvolutionV2Kt;
import app.ui.evolution.Road;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a composable of one argument: kind 23 is the evolution page's road card
 * (EvolutionV2Kt.RoadCard), run again with the changed bits it was first called with (bit 0 set, so it
 * recomposes).
 */
public final class ComposableRestarter implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final int changed;
    public final int kind;

    public ComposableRestarter(Object first, int changed, int kind) {
        this.first = first;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        EvolutionV2Kt.RoadCard((Road) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
