package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the menu's SpaceBackdrop: composes it again with the arguments it was given and its
 * change flags marked forced. Lost from the first commit, written from its caller
 * (MenuUniverse.SpaceBackdrop). Lies in pending/ beside MenuUniverse, which it compiles with.
 */
public final class SpaceBackdropContent implements Function2 {
    public final float first;
    public final float second;
    public final int changed;
    public final Modifier modifier;

    public SpaceBackdropContent(float first, float second, int changed, Modifier modifier) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Number) force).intValue();
        MenuUniverse.SpaceBackdrop(this.first, this.second, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
