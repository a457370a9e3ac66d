package app.anim;

import androidx.compose.animation.core.Animatable;

import compat.kotlin.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * StickAthlete's rep effect (its body is PulseAnimation): keyed on the rep count, each new count
 * runs the figure's rep progress from 0 to 1 once, which bends it through one repetition; a null or
 * zero count leaves it at rest.
 */
public final class RepProgressEffect extends SuspendLambda implements Function2 {
    public final Integer repCount;
    public final Animatable progress;
    public int label;

    public RepProgressEffect(Integer repCount, Animatable progress, Continuation continuation) {
        super(2, continuation);
        this.repCount = repCount;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RepProgressEffect(this.repCount, this.progress, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RepProgressEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (new PulseAnimation(this.repCount, this.progress).run(this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
