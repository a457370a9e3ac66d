/*
 * Coroutine body that, when a source meeting is present, makes it the shown meeting, clears the
 * writing-done flag and clears the shared live meeting in MeetingApi. It does nothing when the
 * source holds null and never suspends. invoke clones it through create onto the same three
 * holders and runs it at once.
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

public final class ResetSelectionEffect extends SuspendLambda implements Function2 {
    public final State $sourceMeeting$delegate;
    public final MutableState $shown$delegate;
    public final MutableState $writingDone$delegate;

    public ResetSelectionEffect(State state, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$sourceMeeting$delegate = state;
        this.$shown$delegate = mutableState;
        this.$writingDone$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetSelectionEffect(this.$sourceMeeting$delegate, this.$shown$delegate, this.$writingDone$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ResetSelectionEffect effect = (ResetSelectionEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure passed in as the resume value before any state is written.
        ResultKt.throwOnFailure($result);
        androidx.compose.foundation.shape.RoundedCornerShape shape = MeetingsScreenKt.getCardShape();
        Meeting it = (Meeting) this.$sourceMeeting$delegate.getValue();
        // A null source leaves all three values untouched, so the previously shown meeting stays
        // as it was.
        if (it != null) {
            // All three writes use the source value read once above and happen in this order
            // within a single run.
            this.$shown$delegate.setValue(it);
            this.$writingDone$delegate.setValue(Boolean.FALSE);
            MeetingApi.liveMeeting.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
