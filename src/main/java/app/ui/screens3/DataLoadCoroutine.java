/*
 * Wraps one call to VoiceEnrollment.recordSample as a two-argument suspend lambda. create copies
 * the repository into a fresh instance for each continuation, and invoke then runs that new
 * instance at once with Unit as its input.
 */
package app.ui.screens3;

import app.voice.VoiceEnrollment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DataLoadCoroutine extends SuspendLambda implements Function2 {

    public final /* synthetic */ VoiceEnrollment repository;

    public DataLoadCoroutine(VoiceEnrollment repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DataLoadCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown here before recordSample runs. Whatever recordSample returns
        // is passed back as this step's result.
        ResultKt.throwOnFailure(result);

        return this.repository.recordSample();
    }
}
