/*
 * One-shot coroutine body that clears a boolean flag and fires a callback, but only if the flag
 * was true at the moment it runs. create copies the state and callback into a fresh instance for
 * each run, and invoke runs that body straight through without suspending.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;

public final class FlagResetLambda extends SuspendLambda implements Function2 {
    public final Function0 callback;
    public final MutableState state;

    public FlagResetLambda(MutableState mutableState, Continuation continuation, Function0 function0) {
        super(2, continuation);
        this.callback = function0;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function0 function0 = this.callback;
        return new FlagResetLambda(this.state, continuation, function0);
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the continuation, then runs its body at once with Unit
        // as the result.
        return ((FlagResetLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.state;
        ProvidableCompositionLocal providableCompositionLocal = ChatComponents.LocalAvatarVisible;
        // The state must hold a Boolean, or the cast throws. The flag is set to false before the
        // callback runs, so a second run started from inside the callback sees false and does not
        // fire it again.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
            this.callback.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
