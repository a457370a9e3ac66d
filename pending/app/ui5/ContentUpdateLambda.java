/*
 * Captures every argument of one render call on ToolStepLabel so that the call can be replayed
 * later as a two-argument function that takes a composer. Invoking it passes the stored values on
 * unchanged and only recomputes the changed flags.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.flow.ElementStyle;
import app.interaction.RememberedState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentUpdateLambda extends Lambda implements Function2 {
    public final ToolStepLabel owner;
    public final RememberedState state;
    public final ElementStyle style;
    public final BookShelfRequest interaction;
    public final boolean enabled;
    public final long value;
    public final int changed;

    public ContentUpdateLambda(ToolStepLabel owner, RememberedState state, ElementStyle modifier,
                               BookShelfRequest interaction, boolean enabled, long value, int changedBits) {
        // Arity 2 matches invoke, which takes the composer and an int that it ignores.
        super(2);
        this.owner = owner;
        this.state = state;
        this.style = modifier;
        this.interaction = interaction;
        this.enabled = enabled;
        this.value = value;
        this.changed = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ((Number) ignored).intValue();
        // Calls the composable function with cached parameters:
        // owner.render(state, style, interaction, enabled, value, composer, updatedChangedFlags)
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.owner.render(this.state, this.style, this.interaction, this.enabled, this.value, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
