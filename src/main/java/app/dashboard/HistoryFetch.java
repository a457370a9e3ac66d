/*
 * Coroutine body that sends one request with a bearer Authorization header for the system history
 * path, using the SystemViewModel's base URL and HTTP client, and returns the response body text
 * or null.
 */
package app.dashboard;

import app.math.Lerp;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HistoryFetch extends SuspendLambda implements Function2 {
    public final SystemViewModel client;

    public HistoryFetch(SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.client = systemViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HistoryFetch(this.client, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SystemViewModel systemViewModel = this.client;
        Y7.u_2 httpRequest = new Y7.u_2();
        Lerp.setUrlPath(systemViewModel.baseUrl, "/system/history", httpRequest);
        // The header carries the authToken the view model holds at the moment the coroutine runs,
        // not when it was created.
        httpRequest.f("Authorization", "Bearer " + systemViewModel.authToken);
        httpRequest.e();
        Y7.B_2 response = new Y7.B_2(Y7.s_2.execute(systemViewModel.httpClient.newCall(httpRequest.b())));
        // result stays null when response.d() is false or the body W is absent, so callers must
        // handle a null history.
        String result = null;
        if (response.d()) {
            Y7.D_2 body = response.W;
            if (body != null) {
                result = body.p();
            }
        }
        response.close();
        return result;
    }
}
