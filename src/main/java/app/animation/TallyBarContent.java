/*
 * Replays a UiUtilsKt.StatSeal call for the Compose runtime. The constructor stores the vector,
 * count, fraction, enabled and visible arguments together with the caller's changed flags. invoke
 * passes them back with the Composer given at recomposition, ignores its second argument and
 * returns Unit, ORing bit 0 into the flags first so the replay is forced rather than skipped.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.math.UiUtilsKt;

public final class TallyBarContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector state;
    public final int count;
    public final float fraction;
    public final boolean enabled;
    public final boolean visible;
    public final int changedFlags;

    public TallyBarContent(androidx.compose.ui.graphics.vector.ImageVector state, int count, float fraction, boolean enabled, boolean visible,
            int changedFlags) {
        this.state = state;
        this.count = count;
        this.fraction = fraction;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        UiUtilsKt.StatSeal(state, count, fraction, enabled, visible, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
