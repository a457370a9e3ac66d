package app.anim;

import androidx.compose.runtime.MutableFloatState;

import compat.kotlin.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * StickAthlete's clock effect (its body is FrameClockLoop): from the first frame on it writes the
 * seconds elapsed into the figure's clock, until the effect leaves the composition.
 */
public final class StickAthleteClockEffect extends SuspendLambda implements Function2 {
    public final MutableFloatState clock;
    public int label;

    public StickAthleteClockEffect(MutableFloatState clock, Continuation continuation) {
        super(2, continuation);
        this.clock = clock;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StickAthleteClockEffect(this.clock, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StickAthleteClockEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (new FrameClockLoop(this.clock).run(this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
