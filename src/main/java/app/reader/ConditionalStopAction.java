/*
 * Coroutine body that stops the session's listening unless the session was following when the
 * coroutine was created. The flag is captured at construction and copied by create into each new
 * instance. A later change to the session's own state therefore does not affect a run already
 * launched.
 */
package app.reader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalStopAction extends SuspendLambda implements Function2 {
    public final /* synthetic */ boolean $sessionIsFollowing;
    public final /* synthetic */ ReaderState $session;

    public ConditionalStopAction(boolean z, ReaderState voiceSession, Continuation continuation) {
        super(2, continuation);
        this.$sessionIsFollowing = z;
        this.$session = voiceSession;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ConditionalStopAction(this.$sessionIsFollowing, this.$session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalStopAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // With $sessionIsFollowing true, the body does nothing and returns Unit.
        if (!this.$sessionIsFollowing) {
            this.$session.stopListening();
        }
        return Unit.INSTANCE;
    }
}
