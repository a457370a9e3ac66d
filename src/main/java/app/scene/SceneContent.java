/*
 * A Compose recompose callback that holds the arguments of one Diorama call and, when invoked with
 * a Composer, calls Diorama again with them. The low bit of changed is set before it passes
 * through updateChangedFlags, while changed2 is passed on unchanged. The second argument, flags,
 * is ignored, and the call always returns Unit.
 */
package app.scene;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.scene3.GlassState;

public final class SceneContent implements Function2 {
    public final Double timeEnd;
    public final int heightPx;
    public final GlassState state;
    public final int changed;
    public final int changed2;
    public final SceneLayer scene;
    public final Modifier modifier;
    public final int widthPx;
    public final Double timeStart;

    public SceneContent(SceneLayer scene, Modifier modifier, int widthPx, Double timeStart, Double timeEnd, int heightPx, GlassState state, int changed, int changed2) {
        this.scene = scene;
        this.modifier = modifier;
        this.widthPx = widthPx;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.heightPx = heightPx;
        this.state = state;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerInstance = (Composer) composer;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        GlassState glassState = state;
        int changed2Flag = changed2;
        DioramaViewKt.Diorama(scene, modifier, widthPx, timeStart, timeEnd, heightPx, glassState, composerInstance, updateChangedFlags, changed2Flag);

        return Unit.INSTANCE;
    }
}
