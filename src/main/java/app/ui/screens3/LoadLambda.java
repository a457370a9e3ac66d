/*
 * Coroutine body that makes one recordSample call on the enrollment and returns that call's value
 * as the result of invokeSuspend.
 */
package app.ui.screens3;

import kotlinx.coroutines.CoroutineScope;
import app.voice.VoiceEnrollment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadLambda extends SuspendLambda implements Function2 {
    public final VoiceEnrollment enrollment;

    public LoadLambda(VoiceEnrollment voiceEnrollment, Continuation continuation) {
        super(2, continuation);
        this.enrollment = voiceEnrollment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new continuation gets its own instance over the same enrollment.
        return new LoadLambda(this.enrollment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadLambda) create((CoroutineScope) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before recording starts.
        ResultKt.throwOnFailure(obj);
        return this.enrollment.recordSample();
    }
}
