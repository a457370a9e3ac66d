/*
 * Clears the writing-done flag whenever listening is not on the phone, as a coroutine body that
 * finishes without suspending. invoke clones the block through create onto the same two state
 * holders and runs it straight away, returning Unit.
 */
package app.meetings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DismissWritingEffect extends SuspendLambda implements Function2 {
    public final State $listeningOnPhone$delegate;
    public final MutableState $writingDone$delegate;

    public DismissWritingEffect(State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$listeningOnPhone$delegate = state;
        this.$writingDone$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DismissWritingEffect(this.$listeningOnPhone$delegate, this.$writingDone$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DismissWritingEffect effect = (DismissWritingEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure passed in as the resume value before any state is touched.
        ResultKt.throwOnFailure($result);
        State listeningOnPhone = this.$listeningOnPhone$delegate;
        androidx.compose.foundation.shape.RoundedCornerShape shape = MeetingsScreenKt.getCardShape();
        // The value is unboxed directly, so the listening holder must never contain null. When it
        // is true, writingDone keeps whatever value it had.
        if (!((Boolean) listeningOnPhone.getValue()).booleanValue()) {
            this.$writingDone$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
