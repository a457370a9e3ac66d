/*
 * Fetches a JSON object from a fixed engine endpoint as a coroutine body. invoke builds a fresh
 * job through create and runs its invokeSuspend with Unit, which sends an authorized GET and
 * parses the reply. The context given at construction is used to read the stored access token. The
 * job completes with the parsed JsonObject, or with null when the request or the parsing fails.
 */
package app.ui.screens3;

import android.content.Context;
import app.auth.AuthStore;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class EngineRequestJob extends SuspendLambda implements Function2 {
    public final Context context;

    public EngineRequestJob(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EngineRequestJob(this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EngineRequestJob)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure; invoke always passes Unit, so this normally falls
        // through.
        ResultKt.throwOnFailure(result);
        HttpClientHolder.INSTANCE.getClass();
        Context ctx = this.context;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Any failure, or a non-successful response, yields null.
        Object value;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url("https://api.app.example/engine");
            AuthStore.INSTANCE.getClass();
            String token = AuthStore.getAccessToken(ctx);
            // When no token is stored, the header is still sent, carrying only the Bearer prefix.
            builder.header("Authorization", "Bearer ".concat(token == null ? "" : token));
            builder.get();
            Request request = builder.build();
            // execute() blocks the current thread until the response arrives; an I/O exception
            // goes to the outer catch.
            Response response = HttpClientHolder.client.client.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    value = null;
                } else {
                    Json json = Json.Default;
                    ResponseBody body = response.body();
                    String text;
                    if (body != null) {
                        text = body.string();
                    } else {
                        text = null;
                    }
                    // A null body is parsed as an empty string, which fails and so ends in null.
                    // getJsonObject throws when the top-level element is not an object, such as an
                    // array, which also ends in null.
                    value = JsonElementKt.getJsonObject(json.parseToJsonElement(text != null ? text : ""));
                }
            } catch (Throwable e) {
                // Closes the response while keeping the original exception, then rethrows it to
                // the outer catch.
                CloseableKt.closeFinally(response, e);
                throw e;
            }
            CloseableKt.closeFinally(response, null);
        } catch (Throwable e) {
            value = ResultKt.createFailure(e);
        }

        // Anything caught above was wrapped by createFailure, so a failure becomes null; otherwise
        // this is the parsed object or the null from a non-successful status.
        return (JsonObject)(!(value instanceof Result.Failure) ? value : null);
    }
}
