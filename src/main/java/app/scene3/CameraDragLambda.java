/*
 * Handles one drag step for a camera value. It feeds the pointer change to a velocity tracker,
 * then moves the stored double by the drag amount divided by maxDelta, bounded to 0 and limit. It
 * returns Unit, so it fits a Kotlin two-argument callback.
 */
package app.scene3;

import androidx.compose.runtime.MutableDoubleState;

import app.math.UiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraDragLambda implements Function2 {
    public final androidx.compose.ui.input.pointer.util.VelocityTracker dragScope;
    public final MutableDoubleState camera;
    public final double limit;
    public final float maxDelta;

    public CameraDragLambda(androidx.compose.ui.input.pointer.util.VelocityTracker dragScope, MutableDoubleState camera, float maxDelta, double limit) {
        this.dragScope = dragScope;
        this.camera = camera;
        this.maxDelta = maxDelta;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        long j = ((androidx.compose.ui.input.pointer.PointerInputChange) obj).getUptimeMillis();
        long j2 = compat.compose.PointerChanges.position((androidx.compose.ui.input.pointer.PointerInputChange) obj);
        // The change's uptime and its position are handed to the tracker helper along with
        // dragScope, before the camera moves.
        compat.compose.VelocityTrackers.a(this.dragScope, j, j2);
        MutableDoubleState mutableDoubleState = this.camera;
        // The drag amount is subtracted, so a positive drag lowers the value. For example, a drag
        // of 30 with maxDelta 10 takes 3 off. The result then goes to coerceInDouble with the
        // bounds 0 and limit.
        mutableDoubleState.setDoubleValue(UiUtilsKt.coerceInDouble(mutableDoubleState.getDoubleValue() - (((Float) p1).floatValue() / this.maxDelta), 0, this.limit));
        return Unit.INSTANCE;
    }
}
