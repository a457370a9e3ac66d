/*
 * Suspend lambda that, run in a coroutine scope, invokes the recorder's current listener if there
 * is one.
 */
package app.voice;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ResetRecognitionContinuation extends SuspendLambda implements Function2 {
    public final VoiceRecorder recorder;

    public ResetRecognitionContinuation(VoiceRecorder recorder, Continuation continuation) {
        super(2, continuation);
        this.recorder = recorder;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a new instance for the given continuation, carrying over the recorder; the value
        // argument is ignored.
        return new ResetRecognitionContinuation(this.recorder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates the copy and runs it at once with Unit, passing its return value through.
        return ((ResetRecognitionContinuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in result is rethrown before anything else happens.
        ResultKt.throwOnFailure(result);
        // The listener is looked up at run time, so one set or cleared after construction is
        // honoured.
        Function0 listener = this.recorder.listener;
        Unit unit;
        if (listener != null) {
            listener.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Returns Unit after calling the listener, or null when the recorder has none.
        return unit;
    }
}
