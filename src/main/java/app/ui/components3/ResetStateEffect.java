/*
 * Coroutine body that clears a shared MutableState to null when shouldReset is true and otherwise
 * leaves it alone. create copies both fields with a new continuation. invoke runs the body at
 * once, and since it never suspends, the change is made before invoke returns.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResetStateEffect extends SuspendLambda implements Function2 {
    public final boolean shouldReset;
    public final MutableState state;

    public ResetStateEffect(boolean shouldReset, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.shouldReset = shouldReset;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean sr = this.shouldReset;
        MutableState mutableState = this.state;
        return new ResetStateEffect(sr, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ResetStateEffect f = (ResetStateEffect) create(coroutineScope, (Continuation) continuation);
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        f.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if a failed Result is passed in; invoke always passes Unit, so
        // it continues.
        ResultKt.throwOnFailure(obj);
        if (this.shouldReset) {
            this.state.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
