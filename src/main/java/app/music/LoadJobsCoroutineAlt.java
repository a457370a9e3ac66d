/*
 * Coroutine body that returns MusicStore.jobs for the captured context; it behaves the same as
 * LoadJobsCoroutine.
 */
package app.music;

import kotlinx.coroutines.CoroutineScope;

import global.tar.greatsage.data.MusicStore;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadJobsCoroutineAlt extends SuspendLambda implements Function2 {
    public final android.content.Context $context;

    public LoadJobsCoroutineAlt(android.content.Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadJobsCoroutineAlt(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, so any other type throws ClassCastException
        // before the body runs.
        return ((LoadJobsCoroutineAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result first; otherwise calls jobs once and returns its value without
        // suspending.
        ResultKt.throwOnFailure(obj);
        return MusicStore.INSTANCE.jobs(this.$context);
    }
}
