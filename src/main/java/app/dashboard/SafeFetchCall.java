/*
 * Fetches an audiobook by id through LibraryViewModel.fetchAudiobook and turns any thrown error
 * into null, so the caller gets either the book or null. create stores the coroutine scope it was
 * given in the scope field, and invoke always goes through create.
 */
package app.dashboard;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SafeFetchCall extends SuspendLambda implements Function2 {
    public final LibraryViewModel repository;
    public final String id;
    public Object scope;

    public SafeFetchCall(LibraryViewModel repository, String string, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.id = string;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SafeFetchCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SafeFetchCall safeFetchCall = new SafeFetchCall(repository, id, continuation);
        safeFetchCall.scope = obj;
        return safeFetchCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        LibraryViewModel repo = repository;
        String str = id;
        try {
            result = LibraryViewModel.fetchAudiobook(repo, str);
        } catch (Throwable th) {
            // Because Throwable is caught, cancellation and errors alike end as null here. A fetch
            // that itself returns null cannot be told apart from a failed one.
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            result = null;
        }
        return result;
    }
}
