/*
 * Coroutine body that calls reloadState(false) on the SystemViewModel, but only when $serverReady
 * reads true at the moment the job runs. With the flag false, it returns without touching the view
 * model. There is no suspension point, so each run completes in one step.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import app.dashboard.SystemViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagResetJob extends SuspendLambda implements Function2 {
    public final SystemViewModel $viewModel;
    /**
     * Compose state read once per run and never written by this job.
     */
    public final MutableState<Boolean> $serverReady;

    public FlagResetJob(SystemViewModel systemViewModel, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = systemViewModel;
        this.$serverReady = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagResetJob(this.$viewModel, this.$serverReady, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagResetJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.$serverReady.getValue().booleanValue()) {
            this.$viewModel.reloadState(false);
        }
        return Unit.INSTANCE;
    }
}
