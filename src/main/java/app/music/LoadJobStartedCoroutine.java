/*
 * Coroutine body that fetches the store's current record for the job carried by a started send
 * result.
 */
package app.music;

import kotlinx.coroutines.CoroutineScope;

import global.tar.greatsage.data.MusicStore;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadJobStartedCoroutine extends SuspendLambda implements Function2 {
    public final android.content.Context $context;
    /**
     * Held as the general Sent type but used only as Sent.Started.
     */
    public final MusicStore.Sent $sent;

    public LoadJobStartedCoroutine(android.content.Context context, MusicStore.Sent sent, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$sent = sent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadJobStartedCoroutine(this.$context, this.$sent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadJobStartedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MusicStore musicStore = MusicStore.INSTANCE;
        android.content.Context context = this.$context;
        // The cast requires a Sent.Started; any other Sent value throws ClassCastException here,
        // so callers must check the variant before launching.
        String id = ((MusicStore.Sent.Started) this.$sent).getJob().getId();
        // Returns MusicStore.job's value as the coroutine result; there is no suspension, so the
        // lookup runs in one step.
        return musicStore.job(context, id);
    }
}
