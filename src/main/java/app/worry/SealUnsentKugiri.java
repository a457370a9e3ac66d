/*
 * Seals the given session on the server without losing the seal if the request fails. It first
 * calls saveSession with nulls, then records the session id under "unsent" in the "kugiri"
 * preferences, and only then posts an empty JSON object to that session's seal path. A 2xx reply
 * removes the "unsent" key. A non-success reply or an exception leaves the key in place, and
 * exceptions come back as a failure result.
 */
package app.worry;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import app.ui.screens2.ScreenComposables;
import compat.kotlin.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import okhttp3.Request.Builder;
import okhttp3.Response;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import okhttp3.RequestBody;

//
//  Clears the current session and seals it; its id stays stored as
//  "unsent" until the server accepts the seal.
//
public final class SealUnsentKugiri extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context $context;
    public final Kugiri $session;

    public SealUnsentKugiri(Context context, Kugiri kugiri, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$session = kugiri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SealUnsentKugiri sealUnsentKugiri = new SealUnsentKugiri(this.$context, this.$session, continuation);
        sealUnsentKugiri.scope = obj;
        return sealUnsentKugiri;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SealUnsentKugiri) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        KugiriStore kugiriStore = KugiriStore.INSTANCE;
        kugiriStore.getClass();
        Context context = this.$context;
        KugiriStore.saveSession(context, null, null);
        // The id is written before the network call, so a request that fails or never finishes
        // still leaves a record for SyncKugiri to retry.
        context.getApplicationContext().getSharedPreferences("kugiri", 0).edit().putLong("unsent", this.$session.id).apply();
        try {
            okhttp3.OkHttpClient httpClient = KugiriStore.httpClient;
            // For session id 42 the path is "/kugiri/42/seal".
            Builder request = KugiriStore.buildAuthorizedRequest(context, "/kugiri/" + this.$session.id + "/seal");
            request.method("POST", RequestBody.Companion.create("{}", KugiriStore.jsonType));
            Response response = httpClient.newCall(request.build()).execute();
            try {
                if (response.isSuccessful()) {
                    // A status outside 200–299 still returns Unit but keeps "unsent" set.
                    context.getApplicationContext().getSharedPreferences("kugiri", 0).edit().remove("unsent").apply();
                }
            } catch (Throwable thrown) {
                try {
                    throw thrown;
                } catch (Throwable rethrown) {
                    // The response and the throwable go to closeWithSuppressed before the rethrow,
                    // so the outer catch turns the error into a failure.
                    ScreenComposables.closeWithSuppressed(response, thrown);
                    throw rethrown;
                }
            }
            ScreenComposables.closeWithSuppressed(response, null);
            result = Unit.INSTANCE;
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        return compat.kotlin.Result.box(result);
    }
}
