/*
 * Coroutine body that builds an empty-bodied POST for one expense's sync endpoint and hands it to
 * WaveMath.executeRequest, returning whatever that call returns. create copies the view model and
 * expense id into a fresh instance. The base URL and token are read from the view model each time
 * the body runs.
 */
package app.dashboard;

import app.ui.components3.WaveMath;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends a POST asking the server to sync one expense. The token is sent in the Authorization
 * header, not in the query string.
 */
public final class SyncExpensesCall extends SuspendLambda implements Function2 {
    public final ExpenseViewModel session;
    public final String expenseId;

    public SyncExpensesCall(ExpenseViewModel client, String expenseId, Continuation continuation) {
        super(2, continuation);
        this.session = client;
        this.expenseId = expenseId;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncExpensesCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncExpensesCall(session, expenseId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The id is inserted without encoding. For example, id 42 gives baseUrl +
        // "/expenses/42/sync", but an id containing "/" or "?" changes the path itself.
        String url = session.baseUrl + "/expenses/" + expenseId + "/sync";
        // OkHttp requires a body for POST, so a zero-length body with no media type is supplied.
        RequestBody body = RequestBody.create((MediaType) null, new byte[0]);
        Request.Builder request = new Request.Builder();
        request.url(url);
        request.header("Authorization", "Bearer " + session.authToken);
        request.method("POST", body);
        var builtRequest = request.build();
        return WaveMath.executeRequest(builtRequest);
    }
}
