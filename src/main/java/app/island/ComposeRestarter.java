package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.components3.OrbState;
import app.ui.components3.SageLoadingIndicators;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used by SageLoadingIndicators.showLoadingIndicator, kind 4: the restart of a composable group,
 * which calls the composable again with the values it resolved and the caller's changed flags
 * marked as a restart.
 */
public final class ComposeRestarter implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final OrbState state;
    public final int changed;
    public final int kind;

    public ComposeRestarter(Modifier modifier, float size, long color, OrbState state, int changed, int kind) {
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.state = state;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kind 4 (the only kind built) is the sage loading indicator.
        SageLoadingIndicators.showLoadingIndicator(this.modifier, this.size, this.color, this.state, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
