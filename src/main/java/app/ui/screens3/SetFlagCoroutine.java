/*
 * Coroutine body that sets a shared Boolean state to true as soon as it runs, with no suspension.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagCoroutine extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> $flag;

    public SetFlagCoroutine(MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$flag = mutableState;
    }

    @Override // o7.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Creates a fresh instance holding the same state for each start.
        return new SetFlagCoroutine(this.$flag, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // o7.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Writing the MutableState notifies any composable reading it; nothing here sets it back
        // to false.
        this.$flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
