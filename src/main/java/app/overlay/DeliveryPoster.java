/*
 * Reports a delivery choice for a dictation result to the backend. The coroutine body takes the id
 * from the captured OkResult and builds a JSON object whose only key, "delivery", holds the
 * captured string. It then sends that object in a POST, using the device token as a bearer
 * credential. The request runs synchronously on whatever thread executes the coroutine, and the
 * response is closed without being read. Any exception from the token lookup, serialization or
 * request is caught and dropped, so the body always finishes with Unit.
 */
package app.overlay;

import android.accessibilityservice.AccessibilityService;

import app.auth.AuthStore;
import app.lambdas.SelectorLambda;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class DeliveryPoster extends SuspendLambda implements Function2 {
    public final SageDictateOverlay this$0;
    public final OkResult $okResult;
    public final String $url;

    public DeliveryPoster(SageDictateOverlay dictationController, OkResult okResult, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dictationController;
        this.$okResult = okResult;
        this.$url = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new DeliveryPoster(this.this$0, this.$okResult, this.$url, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend's return value is ignored and Unit is returned directly.
        DeliveryPoster poster = (DeliveryPoster) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        poster.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int id = this.$okResult.id;
        String delivery = this.$url;
        SageDictateOverlay controller = this.this$0;
        try {
            AccessibilityService service = controller.service;
            String token = AuthStore.getDeviceToken(service);
            // A missing device token becomes an empty bearer value, and the request is still sent.
            String bearer = token == null ? "" : token;
            LinkedHashMap map = new LinkedHashMap();
            JsonPrimitive element = JsonElementKt.JsonPrimitive(delivery);
            Intrinsics.checkNotNullParameter(element, "element");
            JsonElement previous = (JsonElement) map.put("delivery", element);
            // Serializes the map as a JSON object
            String body = CollectionsKt.joinToString(map.entrySet(), ",", "{", "}", -1, "...", new SelectorLambda(25));
            OkHttpClient client = controller.httpClient;
            Request.Builder builder = new Request.Builder();
            // The OkResult id goes into the path; for example, id 42 gives the segment
            // dictate/42/delivery.
            builder.url("https://service.example/dictate/" + id + "/delivery");
            builder.header("Authorization", "Bearer ".concat(bearer));
            MediaType mediaType = MediaType.get("application/json");
            builder.method("POST", RequestBody.Companion.create(body, mediaType));
            // execute blocks until the response arrives, and close releases the connection without
            // reading the body.
            client.newCall(builder.build()).execute().close();
        } catch (Throwable e) {
            // The failure value is built and discarded, so a network or server error never reaches
            // the caller.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
