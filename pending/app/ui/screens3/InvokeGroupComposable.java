/*
 * Captures six arguments for PieceUtils.IsleStory and replays that call whenever it is invoked
 * with a Composer, so the caller need not gather the arguments again.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.SkyRenderer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.kit.PieceUtils;
import kotlin.Unit;

public final class InvokeGroupComposable implements Function2 {
    public final int flags;
    public final SkyRenderer model;
    public final Function0 onClick;
    public final Double ratio;
    public final long seed;
    public final double yAngle;

    public InvokeGroupComposable(SkyRenderer skyRenderer, long j, double d, Double d2, Function0 function0, int i) {
        this.model = skyRenderer;
        this.seed = j;
        this.yAngle = d;
        this.ratio = d2;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.flags;
        // The Integer argument is ignored and only the stored flags reach the call, with bit 0 set
        // and passed through updateChangedFlags; ratio is a boxed Double and so can carry null.
        PieceUtils.IsleStory(this.model, this.seed, this.yAngle, this.ratio, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
