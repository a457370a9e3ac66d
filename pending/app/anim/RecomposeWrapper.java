/*
 * Holds every argument of one ModifierExt.render call so Compose can replay that call when its
 * scope recomposes. invoke takes the composer from its first argument and does not read the
 * second; it forwards the stored values unchanged except for the changed flags.
 */
package app.anim;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import app.widgets.ModifierExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final int targetCount;
    public final int extraCount;
    public final Function0 onClick;
    public final Modifier modifier;
    public final float alpha;
    public final long duration;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultMask;

    public RecomposeWrapper(int targetCount, int extraCount, Function0 onClick, Modifier modifier, float alpha, long duration, boolean enabled, int changedFlags, int defaultMask) {
        this.targetCount = targetCount;
        this.extraCount = extraCount;
        this.onClick = onClick;
        this.modifier = modifier;
        this.alpha = alpha;
        this.duration = duration;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int flags = this.changedFlags;
        // The stored flags get their lowest bit set before going through updateChangedFlags, as
        // Compose restart lambdas do, so render treats the replay as a forced call rather than a
        // skippable one.
        ModifierExt.render(this.targetCount, this.extraCount, this.onClick, this.modifier, this.alpha, this.duration, this.enabled, currentComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
