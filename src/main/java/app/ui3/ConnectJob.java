/*
 * Coroutine body that acts only while $connectingSet holds true. In that case it checks whether
 * the SageChatViewModel's repository is connected. If not, it hands a new SageConnectJob, together
 * with that view model's viewModelScope, to I7.C_2.u. It then calls refresh(false) on the
 * DashboardViewModel. With the flag false, nothing is checked or refreshed.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.dashboard.DashboardViewModel;
import app.dashboard.SageChatViewModel;
import app.dashboard.SageConnectJob;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConnectJob extends SuspendLambda implements Function2 {
    /**
     * Chat view model whose repository is checked. Its viewModelScope is passed along with the
     * connect job.
     */
    public final SageChatViewModel $connection;
    public final DashboardViewModel $viewModel;
    public final MutableState<Boolean> $connectingSet;

    public ConnectJob(SageChatViewModel sageChatViewModel, DashboardViewModel dashboardViewModel, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$connection = sageChatViewModel;
        this.$viewModel = dashboardViewModel;
        this.$connectingSet = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectJob(this.$connection, this.$viewModel, this.$connectingSet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is read once at the start of the run. A later change does not affect a run
        // already past this check.
        if (this.$connectingSet.getValue().booleanValue()) {
            SageChatViewModel sageChatViewModel = this.$connection;
            // An already connected repository skips the hand-off but still gets the refresh below.
            if (!sageChatViewModel.repository.isConnected()) {
                // The SageConnectJob receives the chat view model and a null continuation. The two
                // nulls and the trailing 3 are passed unchanged.
                I7.C_2.u(ViewModelKt.getViewModelScope(sageChatViewModel), null, null, new SageConnectJob(sageChatViewModel, null), 3);
            }
            // Reached whether or not a connect job was handed off, always with false as the
            // argument.
            this.$viewModel.refresh(false);
        }
        return Unit.INSTANCE;
    }
}
