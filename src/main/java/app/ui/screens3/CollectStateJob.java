/*
 * Coroutine body that claims a pending reward held in a Compose state. It reads a Pair from the
 * state once when it runs. If the Pair is null it does nothing. Otherwise it clears a CallManager
 * flow to null and passes the Pair's values to SystemViewModel.claimReward.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;

import app.call.CallManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CollectStateJob extends SuspendLambda implements Function2 {
    public final SystemViewModel viewModel;
    public final State state;

    public CollectStateJob(SystemViewModel systemViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = systemViewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh copy bound to the same view model and state; the incoming value
        // is ignored.
        return new CollectStateJob(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates the copy and runs its body at once with Unit as the resume value.
        return ((CollectStateJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        // The state must hold a Pair or null; anything else fails this cast.
        Pair pair2 = (Pair) this.state.getValue();
        // If no reward is pending, nothing happens and the award flow is left as it is.
        if (pair2 == null) {
            return Unit.INSTANCE;
        }
        CallManager.INSTANCE.getClass();
        // The call's award (CallManager.questAwardFlow, the same flow) is cleared before it is claimed.
        CallManager.errorFlow.setValue(null);
        // The order is swapped on the call: for the pair (42L, 3), claimReward receives 3 first
        // and 42 second.
        long longValue = ((Number) pair2.getFirst()).longValue();
        this.viewModel.claimReward(((Number) pair2.getSecond()).intValue(), longValue);
        return Unit.INSTANCE;
    }
}
