/*
 * Coroutine body that fetches up to 100 curse triggers for a SageViewModel3 and returns the raw
 * response text. It reads the view model's authToken and baseUrl. When the token is blank or null
 * it returns null and sends no request. Otherwise it sends an authenticated GET through
 * WaveMath.buildConfig. A non-2xx status or a missing body also yields null, so null covers all
 * three cases. Exceptions thrown by the call propagate unchanged.
 */
package app.dashboard;

import app.ui.components3.WaveMath;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import text.search.StringUtils;

public final class FetchCurseTriggers extends SuspendLambda implements Function2 {
    /**
     * The view model whose token and base URL the request uses.
     */
    public final SageViewModel3 this$0;

    public FetchCurseTriggers(SageViewModel3 sageViewModel3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sageViewModel3;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each coroutine start gets a fresh instance bound to the same view model; the value
        // argument is ignored.
        return new FetchCurseTriggers(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchCurseTriggers) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String sb;
            // Rethrows when the coroutine was resumed with a failure, before any work starts.
            ResultKt.throwOnFailure(result);
            SageViewModel3 sageViewModel3 = this.this$0;
            // Blank-token guard: no request is built, and the result is null.
            if (StringUtils.isBlankOrNull(sageViewModel3.authToken)) {
                return null;
            }
            sb = sageViewModel3.baseUrl + "/curse/triggers?limit=100";
            Request request = new Request.Builder().url(sb).header("Authorization", "Bearer " + sageViewModel3.authToken).get().build();
            Response response = WaveMath.buildConfig(request);
            String strReadString = null;
            // The body is read only for statuses 200 to 299; for any other status strReadString
            // stays null.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    strReadString = body.string();
                }
            }
            // Reached on both the success and failure status branches before the text is returned.
            response.close();
            return strReadString;
        } catch (Throwable t) {
            // Passes the original throwable through unwrapped, checked exceptions included, by way
            // of the generic cast helper below.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
