/*
 * A coroutine body that approves a pairing request. It strips a fixed prefix from the scanned
 * payload, posts the remaining id as JSON with the stored bearer token, and returns the response
 * body parsed as a JSONObject. invoke makes a fresh instance through create and runs invokeSuspend
 * once. That method has no suspension points, so the whole exchange happens within that single
 * call.
 */
package app.ui.components3;

import android.content.Context;

import org.json.JSONObject;

import kotlin.io.CloseableKt;
import okhttp3.Request;
import okhttp3.RequestBody;
import Y7.B_2;
import okhttp3.ResponseBody;
import app.auth.AuthStore;
import app.compose.util.RebuildScreenKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PairApproveCall extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String $payload;
    public final Context $this_apply;

    public PairApproveCall(final Context context, final String payload, final Continuation $completion) {
        super(2, $completion);
        this.$payload = payload;
        this.$this_apply = context;
    }

    @Override
    public final Continuation<Unit> create(final Object p0, final Continuation<?> $completion) {
        return (Continuation<Unit>) new PairApproveCall(this.$this_apply, this.$payload, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((PairApproveCall) this.create(p1, (Continuation<? super Unit>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            // When the payload starts with the pairing prefix, only the tail is sent, so the
            // prefix followed by abc becomes {"id":"abc"}. Without the prefix, the whole payload
            // is sent.
            String json = new JSONObject().put("id", StringsKt.removePrefix(this.$payload, "sage://pair/")).toString();
            RequestBody requestBody = RequestBody.Companion.create(json, RebuildScreenKt.parseMediaType("application/json"));
            Request.Builder builder = new Request.Builder();
            builder.url("https://api.pairing.example/auth/pair/approve");
            String token = AuthStore.getToken(this.$this_apply);
            // With no stored token, the header is still sent, as Bearer followed by nothing.
            builder.header("Authorization", "Bearer ".concat(token == null ? "" : token));
            builder.method("POST", requestBody);
            B_2 response = NetworkCalls.execute(builder.build());
            JSONObject object;
            // Closes the response afterwards, passing on any failure while reading it
            try {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : null;
                // A missing body becomes an empty string, which org.json rejects with a
                // JSONException, so the call fails rather than returning an empty object.
                object = new JSONObject(text != null ? text : "");
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(response, e);
                }
            }
            CloseableKt.closeFinally(response, null);
            return object;
        } catch (final Throwable thrown) {
            // Any failure, checked or not, leaves the coroutine as the same throwable.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
