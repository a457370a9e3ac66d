package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.components3.OrbState;
import app.ui.components3.SageLoadingIndicators;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart callback of the loading indicator (SageLoadingIndicators.showLoadingIndicator, kind 4, the
 * one kind its caller constructs): it calls the indicator again with the modifier, size, colour and orb
 * state it resolved, the stored changed flags forced to recompose. Lost from the first commit, written
 * from its callers.
 */
public final class ComposeRestarter implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final OrbState state;
    public final int $$changed;

    public ComposeRestarter(Modifier modifier, float size, long color, OrbState state, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.state = state;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        SageLoadingIndicators.showLoadingIndicator(this.modifier, this.size, this.color, this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
