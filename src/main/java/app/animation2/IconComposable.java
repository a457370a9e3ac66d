/*
 * Restart callback for a LivingIconView call. It holds every argument of that call, and when
 * invoked with a Composer it calls LivingIconView again with those same values. Only the changed
 * flags are adjusted on each call.
 */
package app.animation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.ui.screens.TaskScreenKt;

/**
 * Recomposition callback that redraws a living icon with the captured arguments.
 */
public final class IconComposable implements Function2 {
    public final NamedIcon icon;
    public final Modifier modifier;
    public final float size;
    public final long tint;
    public final long background;
    public final float strokeWidth;
    public final Double phase;
    public final int changedFlags;
    public final int flags;


    public IconComposable(NamedIcon icon, Modifier modifier, float size, long tint, long background, float strokeWidth, Double phase, int changedFlags, int flags) {
        this.icon = icon;
        this.modifier = modifier;
        this.size = size;
        this.tint = tint;
        this.background = background;
        this.strokeWidth = strokeWidth;
        this.phase = phase;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;

        // The lowest bit is set on the captured changed flags and passed through
        // updateChangedFlags. The default-argument flags go through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        app.animation2.LivingIconKt.LivingIconView(this.icon, this.modifier, this.size, this.tint, this.background, this.strokeWidth, this.phase, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
