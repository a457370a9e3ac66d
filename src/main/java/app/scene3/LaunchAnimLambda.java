/*
 * Called with no arguments. It reads the velocity gathered in the tracker and turns it into a
 * signed value scaled by 1/scale. It then launches a coroutine in the given scope that runs
 * settleGlass with that value, the camera state, startX and cameraTarget. The started Job is
 * stored in jobs[0] so it can be reached later.
 */
package app.scene3;

import androidx.compose.runtime.MutableDoubleState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAnimLambda implements Function0 {
    public final CoroutineScope scope;
    public final float scale;
    public final androidx.compose.ui.input.pointer.util.VelocityTracker drawScope;
    public final double startX;
    public final kotlinx.coroutines.Job[] jobs;
    public final MutableDoubleState cameraTarget;
    public final MutableDoubleState camera;

    public LaunchAnimLambda(androidx.compose.ui.input.pointer.util.VelocityTracker drawScope, float scale, kotlinx.coroutines.Job[] jobs, CoroutineScope scope, MutableDoubleState camera, double startX, MutableDoubleState cameraTarget) {
        this.drawScope = drawScope;
        this.scale = scale;
        this.jobs = jobs;
        this.scope = scope;
        this.camera = camera;
        this.startX = startX;
        this.cameraTarget = cameraTarget;
    }

    @Override
    public final Object invoke() {
        long velocityLimit = F.h_2.r(Float.MAX_VALUE, Float.MAX_VALUE);
        // The tracker is read with both limits at Float.MAX_VALUE and reduced to one float. That
        // float is negated and divided by scale, so a reading of 600 with scale 3 gives -200.
        float length = -s1.o_2.c(compat.compose.VelocityTrackers.b(drawScope, velocityLimit)) / this.scale;
        CoroutineScope scope = this.scope;
        kotlin.jvm.functions.Function2 settleJob = (kotlin.jvm.functions.Function2) (Object receiver, Object continuation) -> GlassSettleJobKt.settleGlass(length, this.camera, this.startX, this.cameraTarget, (kotlin.coroutines.Continuation) continuation);
        kotlinx.coroutines.Job job = I7.C_2.u(scope, null, null, settleJob, 3);
        // This overwrites any Job already held in slot 0, and the array needs at least one
        // element.
        this.jobs[0] = job;
        return Unit.INSTANCE;
    }
}
