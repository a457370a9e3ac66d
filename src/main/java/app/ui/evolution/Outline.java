package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used by EvoKitKt.EvoCard, whose glass branch (kind 0) and plain branch (kind 1) each register one: the
 * restart lambda that recomposes EvoCard with the same modifier, padding, content, changed flags and
 * default mask.
 */
public final class Outline implements Function2 {
    public final Modifier modifier;
    public final float padding;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;
    public final int kind;

    public Outline(Modifier modifier, float padding, ComposableLambda content, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        EvoKitKt.EvoCard(this.modifier, this.padding, this.content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
