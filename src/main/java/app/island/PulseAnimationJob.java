/*
 * Animates a sheet's scrim when phase is positive; a phase of zero or below does nothing. It makes
 * two animateTo calls on scrimAlpha, toward 0.7 and then toward 0, each starting from the sheet's
 * progress read afresh, and then calls notifyChanged on the sheet. create copies phase and sheet
 * into a new instance, and invoke runs invokeSuspend on that copy at once.
 */
package app.island;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PulseAnimationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int phase;
    public final SheetTransitionState sheet;

    public PulseAnimationJob(int phase, SheetTransitionState sheetState, Continuation<? super PulseAnimationJob> continuation) {
        super(2, (Continuation)continuation);
        this.phase = phase;
        this.sheet = sheetState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new PulseAnimationJob(this.phase, this.sheet, (Continuation<? super PulseAnimationJob>)continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PulseAnimationJob job = (PulseAnimationJob) (Object) this.create((kotlinx.coroutines.CoroutineScope)value, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded, and invoke always answers Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.phase > 0) {
            SheetTransitionState sheetState = this.sheet;
            float floatValue = sheetState.progress.getFloatValue();
            MotionState motionState = sheetState.scrimAlpha;
            float peakAlpha = 0.7F;
            float stiffness = 0.3F;
            float dampingRatio = 0.6F;
            boolean reversed = false;
            motionState.animateTo(peakAlpha, floatValue, new FlingDecaySpec(stiffness, dampingRatio, reversed), 0.0F);
            float finalAlpha = 0.0F;
            float delay = 0.14F;
            stiffness = 0.5F;
            dampingRatio = 0.4F;
            reversed = false;
            // The second call passes 0.14 as its last argument where the first passed 0, with
            // stiffness 0.5 and damping 0.4.
            motionState.animateTo(finalAlpha, sheetState.progress.getFloatValue(), new FlingDecaySpec(stiffness, dampingRatio, reversed), delay);
            sheetState.notifyChanged();
        }

        return (Object)Unit.INSTANCE;
    }
}
