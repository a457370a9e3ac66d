package app.call;

import compat.kotlin.SuspendLambda;

import global.tar.greatsage.ui.screens.call.CallActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The call screen's effect, restarted whenever the shown call or the activity changes: it runs
 * finishIdleCall, which closes the screen when no call is left to show.
 */
public final class CallLaunchedEffect extends SuspendLambda implements Function2 {
    public final SageCall call;
    public final CallActivity activity;
    public int label;

    public CallLaunchedEffect(SageCall call, CallActivity activity, Continuation continuation) {
        super(2, continuation);
        this.call = call;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallLaunchedEffect(this.call, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallLaunchedEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (FinishIdleCallKt.finishIdleCall(this.call, this.activity, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
