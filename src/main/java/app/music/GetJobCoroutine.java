/*
 * Coroutine body that looks up the store's current record for a given job by its id through
 * MusicStore and returns it as the coroutine's result.
 */
package app.music;

import kotlinx.coroutines.CoroutineScope;

import global.tar.greatsage.data.MusicStore;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class GetJobCoroutine extends SuspendLambda implements Function2 {
    public final MusicStore.Job $job;
    public final android.content.Context $context;

    public GetJobCoroutine(android.content.Context context, MusicStore.Job job, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$job = job;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetJobCoroutine(this.$context, this.$job, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, so the same captured context and
        // job can be started more than once.
        return ((GetJobCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension point,
        // so it runs straight through.
        ResultKt.throwOnFailure(obj);
        MusicStore musicStore = MusicStore.INSTANCE;
        android.content.Context context = this.$context;
        String id = this.$job.getId();
        return musicStore.job(context, id);
    }
}
