/*
 * Coroutine body that refreshes an IntegrationViewModel's onboarding state from one of three
 * sources, checked in order: a non-null query, a fresh stored token, or a stored device token.
 * Each path writes a copied OnboardingUiState into the view model's state flow. The query path
 * then starts verify and the device-token path starts recheck, and when no source applies nothing
 * is written. create and invoke rebuild the instance around a new continuation before running it.
 */
package app.ui3;

import L7.U_2;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.auth.AuthStore;
import app.dashboard.AuthVerifyJob;
import app.dashboard.IntegrationViewModel;
import app.dashboard.OnboardingUiState;
import app.dashboard.ServiceStatusChecker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConnectionRefreshEffect extends SuspendLambda implements Function2 {
    public final Context $context;
    public final String $query;
    public final IntegrationViewModel $viewModel;

    public ConnectionRefreshEffect(Context context, IntegrationViewModel integrationViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$query = str;
        this.$viewModel = integrationViewModel;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectionRefreshEffect(this.$context, this.$viewModel, this.$query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectionRefreshEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        IntegrationViewModel integrationViewModel = this.$viewModel;
        Context context = this.$context;
        IntegrationViewModel integrationViewModel2 = integrationViewModel;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = integrationViewModel2.getUiState();
        String str = this.$query;
        // A given query is verified; otherwise the stored token decides what happens.
        if (str != null) {
            // The copy is built from the flow's current value with this path's own arguments, and
            // it is written before verify is called with the query.
            mutableStateFlow.setValue(OnboardingUiState.copy((OnboardingUiState) mutableStateFlow.getValue(), true, false, null, 2));
            integrationViewModel2.verify(context, str);
        } else {
            AuthStore.INSTANCE.getClass();
            // When the token is fresh, only the state is updated; neither verify nor recheck runs.
            if (AuthStore.isTokenFresh(context)) {
                mutableStateFlow.setValue(OnboardingUiState.copy((OnboardingUiState) mutableStateFlow.getValue(), false, true, null, 5));
            } else if (AuthStore.getDeviceToken(context) != null) {
                mutableStateFlow.setValue(OnboardingUiState.copy((OnboardingUiState) mutableStateFlow.getValue(), true, false, null, 6));
                integrationViewModel2.recheck(context);
            }
        }
        return Unit.INSTANCE;
    }
}
