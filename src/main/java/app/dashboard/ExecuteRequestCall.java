/*
 * Runs a prepared OkHttp request on the system view model's HTTP client inside a coroutine and
 * returns its status code and body text as a Pair. create copies the captured client and request
 * into a fresh instance, invoke starts that instance with Unit, and invokeSuspend does the
 * blocking work. The response is passed to closeWithSuppressed on both the success path and the
 * failure path.
 */
package app.dashboard;

import app.ui.screens2.ScreenComposables;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ExecuteRequestCall extends SuspendLambda implements Function2 {
    public final SystemViewModel client;
    public final Request request;

    public ExecuteRequestCall(SystemViewModel client, Request request, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.request = request;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecuteRequestCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExecuteRequestCall(client, request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Response response = Y7.s_2.execute(client.httpClient.newCall(request));
        Pair toReturn;
        try {
            int code = response.code();
            // Starts empty so a response without a body still yields a Pair, e.g. (204, ""). The
            // status is not checked, so a 500 reply comes back as (500, body) rather than as an
            // exception.
            String bodyString = "";
            ResponseBody body = response.body();
            if(body != null) {
                bodyString = body.string();
            }
            toReturn = new Pair(Integer.valueOf(code), bodyString);
        } catch (Throwable th) {
            try {
                throw Y7.s_2.sneakyThrow(th);
            } finally {
                // Runs before the rethrow leaves this method, handing over the response together
                // with the original throwable.
                ScreenComposables.closeWithSuppressed(response, th);
            }
        }
        ScreenComposables.closeWithSuppressed(response, null);
        return toReturn;
    }
}
