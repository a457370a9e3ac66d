/*
 * Coroutine body that sets the Boolean state to true when the observed onboarding state reports
 * isVerified, and leaves it unchanged otherwise. It only ever writes true, so once set the value
 * stays true unless other code resets it. create and invoke rebuild it with a new continuation,
 * and the onboarding value is read when the coroutine runs.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.dashboard.OnboardingUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadedStateEffect extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> $state;
    public final State<OnboardingUiState> $ui;

    public LoadedStateEffect(State<OnboardingUiState> state, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$ui = state;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadedStateEffect(this.$ui, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadedStateEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (((OnboardingUiState) this.$ui.getValue()).isVerified) {
            this.$state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
