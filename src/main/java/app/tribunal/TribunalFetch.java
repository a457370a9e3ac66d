/*
 * Runs as a coroutine body that fetches the tribunal evidence for this device and parses it into
 * an Evidence, returning null whenever it can't. It reads the device token from AuthStore and
 * sends one request with that token as a bearer credential. A successful body goes to
 * EvidenceJson.parseEvidence. Any exception, from the call or the parse, is caught and turned into
 * null.
 */
package app.tribunal;

import app.auth.AuthStore;
import app.ui.screens2.ScreenComposables;

import kotlinx.coroutines.CoroutineScope;

import Y7.B_2;
import Y7.D_2;
import Y7.s_2;
import Y7.u_2;

import android.content.Context;

import kotlin.Unit;
import kotlin.Result.Failure;

import org.json.JSONObject;

public final class TribunalFetch extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object scope;
    public final Context context;

    public TribunalFetch(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        TribunalFetch tribunalFetch = new TribunalFetch(this.context, continuation);
        tribunalFetch.scope = obj;
        return tribunalFetch;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TribunalFetch) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object result;
        try {
            AuthStore.INSTANCE.getClass();
            String deviceToken = AuthStore.getDeviceToken(context);
            // With no token no request is sent and the result is null.
            if (deviceToken == null) {
                return null;
            }
            s_2 httpClient = new s_2();
            u_2 httpRequest = new u_2();
            httpRequest.i("https://api.service.example/system/tribunal");
            httpRequest.f("Authorization", "Bearer " + deviceToken);
            B_2 response = httpClient.b(httpRequest.b()).g();
            try {
                // A non-success response gives null without reading the body. A missing body is
                // parsed as an empty string, which org.json rejects with JSONException, so that
                // case also ends as null.
                if (!response.d()) {
                    result = null;
                } else {
                    EvidenceJson evidenceJson = EvidenceJson.INSTANCE;
                    D_2 body = response.W;
                    String bodyText = body != null ? body.p() : null;
                    JSONObject jsonObject = new JSONObject(bodyText == null ? "" : bodyText);
                    evidenceJson.getClass();
                    result = EvidenceJson.parseEvidence(jsonObject);
                }
            } catch (Throwable t) {
                // close the response, keeping the original error, then fail
                ScreenComposables.closeWithSuppressed(response, t);
                throw t;
            }
            // Closes the response on the normal path; the catch above closes it before rethrowing,
            // so it is closed either way.
            ScreenComposables.closeWithSuppressed(response, null);
        } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
        }
        // A Failure marks a caught exception, so callers only ever see an Evidence or null.
        if (!(result instanceof Failure)) {
            return result;
        } else {
            return null;
        }
    }
}
