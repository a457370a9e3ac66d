/*
 * Coroutine body for a Compose effect that, on each launch, reads a condition state once and sets
 * a flag when that state is true, and never clears the flag; invoke builds a fresh copy through
 * create and runs it straight through with Unit, without suspending.
 */
package app.coach;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;
import app.ui.components.DictateScreenKt;

public final class FlagResetEffect extends SuspendLambda implements Function2 {
    public final State enabledState;
    public final MutableState flag;

    public FlagResetEffect(State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.enabledState = state;
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagResetEffect(this.enabledState, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagResetEffect flagResetEffect = (FlagResetEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagResetEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // Unboxing throws if the state holds null. When the value is false nothing is written, so
        // the flag keeps its earlier value.
        if ((Boolean) this.enabledState.getValue()) {
            DictateScreenKt.setStateFlag(this.flag, true);
        }
        return Unit.INSTANCE;
    }
}
