/*
 * Suspending effect body that sets the captured MutableState to true when it runs, then completes
 * at once without suspending.
 */
package app.code.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetTrueEffect extends SuspendLambda implements Function2 {
    public final MutableState $state;

    public SetTrueEffect(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object _schemaVersion, Continuation<?> _owner) {
        return new SetTrueEffect(this.$state, _owner);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((SetTrueEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object _error) {
        ResultKt.throwOnFailure(_error);
        List list = CodeRoomComponents.spinnerFrames;
        Boolean _attachments = Boolean.TRUE;
        // Writing the state triggers recomposition of anything that reads it. Running the effect
        // again writes true a second time, which leaves the value unchanged.
        this.$state.setValue(_attachments);
        return Unit.INSTANCE;
    }
}
