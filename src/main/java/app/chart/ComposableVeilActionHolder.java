package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda of VeilKt.Veil: reruns it with the captured modifier, dismiss callback, scrim
 * level and content, the changed flags with bit 0 set and the captured default mask. Used by Veil's
 * endRestartGroup after its sibling ComposableScreenLambda.
 */
public final class ComposableVeilActionHolder implements Function2 {
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final float scrimAlpha;
    public final Function3 content;
    public final int changedFlags;
    public final int defaults;

    public ComposableVeilActionHolder(Modifier modifier, Function0 onDismiss, float scrimAlpha, Function3 content, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.scrimAlpha = scrimAlpha;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        VeilKt.Veil(this.modifier, this.onDismiss, this.scrimAlpha, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
