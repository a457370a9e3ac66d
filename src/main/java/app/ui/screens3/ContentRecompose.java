package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.evolution.EvoKitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a composable that takes only its content: kind 3 is the evolution page's Stack
 * (EvoKitKt.Stack), run again with the changed bits it was first called with (bit 0 set, so it
 * recomposes).
 */
public final class ContentRecompose implements Function2<Composer, Integer, Unit> {
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    public ContentRecompose(ComposableLambda content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        EvoKitKt.Stack(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
