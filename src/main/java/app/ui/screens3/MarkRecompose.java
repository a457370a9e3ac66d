package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of IsleParts.mark, lost from the first commit and written from its caller: it holds
 * mark's arguments and its changed flags, and calls mark again with them when the scope
 * recomposes. kind 0 is the only one the callers build.
 */
public final class MarkRecompose implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final String value;
    public final String unit;
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public MarkRecompose(String label, String value, String unit, long color, Modifier modifier, int changed, int kind) {
        this.label = label;
        this.value = value;
        this.unit = unit;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        // Bit 0 forces the restarted call to recompose instead of skipping.
        IsleParts.mark(this.label, this.value, this.unit, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
