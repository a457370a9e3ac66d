/*
 * Restart lambda that calls SnowballScreenKt.roadRail again with the arguments captured at
 * construction and the Composer handed to invoke. The changed argument is only cast and unboxed.
 * The stored changedFlags go through updateChangedFlags instead, with the lowest bit set first, so
 * 4 becomes 5 before that call. It always returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.scene3.GlassState;
import app.scene3.OverworldScene;
import app.scene3.SnowWorldState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final SnowWorldState config;
    /**
     * Stored and passed as a primitive double, unlike the boxed Double that
     * ConditionalComposeLambda hands to its composables.
     */
    public final double progress;
    public final OverworldScene settings;
    public final GlassState theme;
    public final Modifier modifier;
    public final Function1 onAction;
    public final int changedFlags;

    public RecomposeLambda(SnowWorldState config, double progress, OverworldScene settings, GlassState theme,
            Modifier modifier, Function1 onAction, int changedFlags) {
        this.config = config;
        this.progress = progress;
        this.settings = settings;
        this.theme = theme;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Integer) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SnowballScreenKt.roadRail(config, progress, settings, theme, modifier, onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
