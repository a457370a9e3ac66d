/*
 * A restart lambda for PlanetOrbBody. It stores the call's arguments and replays them when the
 * runtime restarts the scope, adding the force bit to the saved change flags.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of {@link MenuUniverse#PlanetOrbBody}. */
public final class PlanetOrbBodyContent implements Function2 {
    public final long color;
    public final boolean highlighted;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed as PlanetOrbBody's progress argument; index is passed as its phase.
     */
    public final float size;
    public final int index;
    public final int changed;

    public PlanetOrbBodyContent(long color, boolean highlighted, androidx.compose.ui.Modifier modifier, float size, int index, int changed) {
        this.color = color;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.size = size;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 makes the replayed call recompose, so it is not skipped even though the arguments
        // are identical.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MenuUniverse.PlanetOrbBody(this.color, this.highlighted, this.modifier, this.size, this.index, composer, flags);
        return Unit.INSTANCE;
    }
}
