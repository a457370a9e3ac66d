package app.scene;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.scene3.GlassState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of DioramaViewKt.Diorama: replays the call with the captured arguments and the
 * caller's masks, bit 0 of the changed flags set so the restarted call recomposes.
 * Lost from the first commit; written from its caller (DioramaViewKt.Diorama). It lies in pending/
 * beside DioramaViewKt, with which it compiles.
 */
public final class DioramaUpdateScope implements Function2 {
    public final SceneLayer scene;
    public final androidx.compose.ui.Modifier modifier;
    public final int size;
    public final Double overrideX;
    public final Double overrideY;
    public final int detail;
    public final GlassState glassState;
    public final int changed;
    public final int defaults;

    public DioramaUpdateScope(SceneLayer scene, androidx.compose.ui.Modifier modifier, int size, Double overrideX, Double overrideY, int detail, GlassState glassState, int changed, int defaults) {
        this.scene = scene;
        this.modifier = modifier;
        this.size = size;
        this.overrideX = overrideX;
        this.overrideY = overrideY;
        this.detail = detail;
        this.glassState = glassState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        DioramaViewKt.Diorama(this.scene, this.modifier, this.size, this.overrideX, this.overrideY, this.detail, this.glassState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
