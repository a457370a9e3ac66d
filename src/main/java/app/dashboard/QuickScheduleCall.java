/*
 * Posts a quick schedule entry, built from a title, a start date and a type, to "/schedule/quick"
 * as JSON with a bearer token, inside a coroutine. invokeSuspend first builds the body, then the
 * request, and then hands the request to WaveMath.executeRequest, returning its result as-is.
 * create copies all four captured values into a fresh instance for every run.
 */
package app.dashboard;

import app.ui.components3.WaveMath;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class QuickScheduleCall extends SuspendLambda implements Function2 {
    public final String title;
    public final String startDate;
    public final String type;
    public final FocusViewModel client;
    public QuickScheduleCall(FocusViewModel client, String title, String startDate, String type, Continuation continuation) {
        super(2, continuation);
        this.title = title;
        this.startDate = startDate;
        this.type = type;
        this.client = client;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QuickScheduleCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuickScheduleCall(client, title, startDate, type, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // Built as a JSON object so that quotes in the values are escaped
        JsonObjectBuilder params = new JsonObjectBuilder();
        // Keys keep insertion order, so a title of Lunch produces a body that starts
        // {"title":"Lunch","startDate":..., with "type" last.
        JsonElementBuildersKt.put(params, "title", title);
        JsonElementBuildersKt.put(params, "startDate", startDate);
        JsonElementBuildersKt.put(params, "type", type);
        String json = params.build().toString();
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json"));
        Request.Builder request = new Request.Builder();
        request.url(client.baseUrl + "/schedule/quick");
        // The token is read from the view model when the body runs, not when this call object was
        // built.
        request.header("Authorization", "Bearer " + client.authToken);
        request.method("POST", body);
        var builtRequest = request.build();
        return WaveMath.executeRequest(builtRequest);
    }
}
