/*
 * Coroutine body that sets a Boolean MutableState to true and finishes at once without suspending.
 * create builds a fresh instance holding the same state with the new continuation. invoke runs
 * that new instance's invokeSuspend directly with Unit and returns Unit.
 */
package app.actions;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ShowFlagSuspendLambda extends SuspendLambda implements Function2 {
    public final MutableState flagState;

    public ShowFlagSuspendLambda(MutableState mutableState, Continuation continuation) {
        // Passes 2 along with the continuation to SuspendLambda, matching the two arguments invoke
        // takes.
        super(2, continuation);
        this.flagState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowFlagSuspendLambda(this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so the receiver itself never runs the body here.
        ShowFlagSuspendLambda showFlagSuspendLambda = (ShowFlagSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showFlagSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result it is resumed with is a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        // Sets true on every run, so repeated runs leave it true.
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
