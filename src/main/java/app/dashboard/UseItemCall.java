/*
 * Uses the item named by itemKey through "/system/item/use", optionally aimed at a quest, and
 * returns the raw response body text. invokeSuspend builds a JSON body and posts it with the
 * bearer token on the view model's HTTP client. It then reads the body text and passes the
 * response to closeWithSuppressed on both the success path and the failure path.
 */
package app.dashboard;

import app.ui.PartnerPanelContent;
import app.ui.screens2.ScreenComposables;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObjectBuilder;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UseItemCall extends SuspendLambda implements Function2 {
    public final SystemViewModel client;
    public final String itemKey;

    /**
     * targetQuestId may be null, in which case the request names no quest.
     */
    public UseItemCall(SystemViewModel client, String itemKey, Long targetQuestId, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.itemKey = itemKey;
        this.targetQuestId = targetQuestId;
    }

    public final Long targetQuestId;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UseItemCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UseItemCall(client, itemKey, targetQuestId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        JsonObjectBuilder params = new JsonObjectBuilder();
        PartnerPanelContent.putString("itemKey", itemKey, params);
        // When targetQuestId is null the key is left out of the body rather than sent as JSON
        // null, e.g. {"itemKey":"potion"} versus {"itemKey":"potion","targetQuestId":5}.
        if(targetQuestId != null) {
            PartnerPanelContent.putNumberArg(params, "targetQuestId", targetQuestId);
        }
        var payload = params.build().toString();
        var token = "Bearer " + client.authToken;
        Request.Builder request = new Request.Builder();
        request.url(client.baseUrl + "/system/item/use");
        request.header("Authorization", token);
        var body = RequestBody.create(payload, MediaType.parse("application/json"));
        request.method("POST", body);
        var builtRequest = request.build();
        Response response = Y7.s_2.execute(client.httpClient.newCall(builtRequest));
        // Stays null when the response has no body. The HTTP status is never checked, so an error
        // reply's body is returned just like a successful one.
        String value = null;
        try {
            ResponseBody data = response.body();
            if(data != null) {
                value = data.string();
            }
        } catch (Throwable error) {
            try {
                throw Y7.s_2.sneakyThrow(error);
            } finally {
                // Runs before the rethrow leaves this method, handing over the response together
                // with the throwable that caused the failure.
                ScreenComposables.closeWithSuppressed(response, error);
            }
        }
        ScreenComposables.closeWithSuppressed(response, null);
        return value;
    }
}
