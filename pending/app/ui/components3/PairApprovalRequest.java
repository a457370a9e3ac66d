/*
 * Sends a pair-approval request and returns the server's JSON reply, packaged as a two-argument
 * suspend lambda. invoke builds a fresh instance through create, carrying pairId and context, then
 * runs invokeSuspend with Unit. invokeSuspend puts the pair id in a JSON body, adds the device
 * token from AuthStore as a bearer header and sends the POST through Easing.execute. It then reads
 * the body text and parses it, closing the response on both the success and the failure path.
 */
package app.ui.components3;

import android.content.Context;

import java.util.regex.Pattern;

import org.json.JSONObject;

import app.auth.AuthStore;
import app.checks.NullChecks;
import app.continuations.ContinuationHandle;
import kotlin.ResultKt;
import kotlin.Unit;
import app.core.threads.LaunchScope;
import app.coroutines.SuspendLambdaBase;
import app.http.ContentType;
import app.http.HttpBody;
import http.HttpResponse;
import app.http.RequestContent;
import app.http.RequestContentFactory;
import app.http.RequestPayload;
import kotlin.jvm.functions.Function2;
import app.mediatypes.MediaTypes;
import app.ui.screens2.ScreenComposables;

public final class PairApprovalRequest extends SuspendLambdaBase implements Function2 {
    public final String pairId;
    public final Context context;

    public PairApprovalRequest(Context context, String pairId, ContinuationHandle continuation) {
        super(2, continuation);
        this.pairId = pairId;
        this.context = context;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        String pairId = this.pairId;
        return new PairApprovalRequest(this.context, pairId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance from create, so each run starts from the given
        // continuation.
        return ((PairApprovalRequest) create((LaunchScope) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure result, before any request is
            // built.
            ResultKt.throwOnFailure(obj);
            RequestContentFactory bodyFactory = RequestContent.Companion;
            String str = new JSONObject().put("id", this.pairId).toString();
            NullChecks.checkNotNullExpressionValue(str, "toString(...)");
            Pattern typePattern = ContentType.pattern;
            ContentType contentType = MediaTypes.parse("application/json");
            bodyFactory.getClass();
            RequestPayload payload = RequestContentFactory.create(str, contentType);
            okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
            httpRequest.url("https://api.pairing.example/auth/pair/approve");
            AuthStore.INSTANCE.getClass();
            String str2 = AuthStore.getDeviceToken(this.context);
            // A null token is replaced by an empty string so concat never receives null.
            httpRequest.header("Authorization", "Bearer ".concat(str2 == null ? "" : str2));
            httpRequest.method("POST", payload);
            HttpResponse resp = Easing.execute(httpRequest.build());
            JSONObject jSONObject;
            try {
                HttpBody body = resp.body;
                // A missing body becomes an empty string, which the JSONObject constructor rejects
                // with a JSONException, so the call fails instead of returning an empty object.
                String strP = body != null ? body.readText() : null;
                jSONObject = new JSONObject(strP != null ? strP : "");
            } catch (Throwable th) {
                // Close the response, keeping the original failure
                try {
                    throw th;
                } finally {
                    ScreenComposables.closeWithSuppressed(resp, th);
                }
            }
            // On success the response is closed only after the body text has been read and parsed.
            ScreenComposables.closeWithSuppressed(resp, null);
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, and the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
