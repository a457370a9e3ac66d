/*
 * Replays a composable call with the arguments captured when it was built. Compose calls invoke
 * with a Composer and a changed mask, and both are ignored in favour of the stored fields.
 */
package app.island;

import island.ArtStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Restart lambda that re-invokes IslandFaces.Spark (island.ArtStyle.Spark) with the captured arguments.
 */
public final class CallScreenLambda implements Function2 {
    /**
     * Selects the switch branch; both branches make the same ArtStyle.Spark call.
     */
    public final int mode;
    public final float size;
    public final int changedBits;
    public final Object items;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;

    public CallScreenLambda(List items, float size, long color, androidx.compose.ui.Modifier modifier, int changedBits, int mode) {
        this.mode = mode;
        this.items = items;
        this.size = size;
        this.color = color;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // Sets the lowest bit of the captured changed flags before passing them through
                // updateChangedFlags. The incoming changed argument is not used.
                ArtStyle.Spark((List) this.items, this.size, this.color, this.modifier, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                ArtStyle.Spark((List) this.items, this.size, this.color, this.modifier, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
