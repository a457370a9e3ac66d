/*
 * Coroutine body that starts a contacts session load. When it runs, it wraps the loading and error
 * states in a StateSetters, passes a SessionLoadJob over that setter and the view model to
 * BuildersKt.launch on the view model's own scope, and returns Unit at once.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.SessionLoadJob;
import app.dashboard.SystemViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ContactsLoadEffect extends SuspendLambda implements Function2 {
    public final SystemViewModel $viewModel;
    public final MutableState $error$delegate;
    public final MutableState $loading$delegate;

    /**
     * Takes loading before error, and create passes them back in that same order; swapping the two
     * arguments would swap which state each flag writes.
     */
    public ContactsLoadEffect(SystemViewModel systemViewModel, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = systemViewModel;
        this.$loading$delegate = mutableState;
        this.$error$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        MutableState mutableState = this.$loading$delegate;
        MutableState mutableState2 = this.$error$delegate;
        return new ContactsLoadEffect(this.$viewModel, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ContactsLoadEffect contactsLoadEffect = (ContactsLoadEffect) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        contactsLoadEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows right away if the coroutine was resumed with a failure result, before any job
        // is launched.
        ResultKt.throwOnFailure(object);
        object = new StateSetters(this.$loading$delegate, this.$error$delegate, 0);
        SystemViewModel systemViewModel = this.$viewModel;
        // The job runs on the view model's scope rather than on the scope this coroutine was
        // given.
        BuildersKt.launch(ViewModelKt.getViewModelScope(systemViewModel), null, null, new SessionLoadJob((StateSetters)object, systemViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
