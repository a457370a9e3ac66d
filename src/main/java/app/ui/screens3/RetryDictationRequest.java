/*
 * Coroutine body that POSTs an empty retry request for one dictation item and resolves to whether
 * the server answered successfully. Any exception on the way yields false rather than escaping the
 * coroutine. The response is closed on both the success and the exception path.
 */
package app.ui.screens3;

import android.content.Context;

import compat.kotlin.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import http.HttpResponse;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.ui.screens2.ScreenComposables;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RetryDictationRequest extends SuspendLambda implements Function2 {
    public final Context context;
    public final DictItem entry;

    public RetryDictationRequest(Context context, DictItem dictationEntry, Continuation continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, continuation);
        this.context = context;
        this.entry = dictationEntry;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a fresh instance carrying the same context and entry, so one instance
        // is never resumed twice.
        return new RetryDictationRequest(this.context, this.entry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only passes the cast and is not used by the body.
        return ((RetryDictationRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        // An incoming failure result is rethrown before any network work starts.
        ResultKt.throwOnFailure(obj);
        DictationApiClient dictationApiClient = DictationApiClient.INSTANCE;
        int i = this.entry.itemId;
        Context ctx = this.context;
        dictationApiClient.getClass();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            s_2 httpClient = DictationApiClient.httpClient;
            // The path embeds the entry's itemId; for example, id 42 gives "/dictate/42/retry".
            okhttp3.Request.Builder request = DictationApiClient.buildRequest(ctx, "/dictate/" + i + "/retry");
            // The POST carries a zero-length body.
            request.method("POST", RequestBodyCompanion.createDefault(RequestBody.Companion, new byte[0], null, 0, 7));
            // The call is synchronous, so this blocks the coroutine's thread until the server
            // replies.
            HttpResponse response = httpClient.newCall(request.build()).execute();
            try {
                result = Boolean.valueOf(response.isSuccessful());
            } catch (Throwable th) {
                ScreenComposables.closeWithSuppressed(response, th);
                throw th;
            }
            ScreenComposables.closeWithSuppressed(response, null);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure maps to false, and otherwise the HTTP success flag is returned, so the result
        // is never null.
        return Boolean.valueOf(result instanceof Failure ? false : ((Boolean) result).booleanValue());
    }
}
