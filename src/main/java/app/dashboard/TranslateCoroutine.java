/*
 * Coroutine body that sends a list of texts to /translate-ja and returns the strings from the
 * reply's jp array. Each input becomes a JSON string, and the strings go into an array under
 * "texts". That map is serialized as a JSON object and POSTed with a Bearer token through the view
 * model's httpClient. From a successful response it parses the body, reads jp, and returns each
 * element's primitive content in order. A non-2xx status, or a body without jp, yields an empty
 * list. Request and parsing errors propagate unchanged.
 */
package app.dashboard;

import app.json2.JsonAccess;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class TranslateCoroutine extends SuspendLambda implements Function2 {
    /**
     * Input strings. Each element is cast to String, so any other element type throws
     * ClassCastException.
     */
    public final List $texts;
    public final SystemViewModel this$0;

    public TranslateCoroutine(SystemViewModel systemViewModel, List texts, Continuation continuation) {
        super(2, continuation);
        this.this$0 = systemViewModel;
        this.$texts = texts;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new TranslateCoroutine(this.this$0, this.$texts, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TranslateCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            Map map = new LinkedHashMap();
            List texts = this.$texts;
            // collectionSizeOrDefault sizes the new list to texts.size(), because texts is a
            // collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(texts, 10));
            ListIterator it = texts.listIterator(0);
            while (it.hasNext()) {
                arrayList.add(JsonAccess.jsonString((String) it.next()));
            }
            map.put("texts", new kotlinx.serialization.json.JsonArray(arrayList));
            // Serializes the map as a JSON object.
            String rBody = CollectionsKt.joinToString(map.entrySet(), ",", "{", "}", -1, "...", new app.lambdas.SelectorLambda(25));
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(this.this$0.baseUrl + "/translate-ja");
            a_2.t("Bearer ", this.this$0.authToken, requestBuilder, "Authorization");
            Request request = a_2.f("application/json", RequestBody.Companion, rBody, requestBuilder, "POST");
            // try-with-resources closes the response on every path, including the return and any
            // exception.
            try (Response response = Y7.s_2.execute(this.this$0.httpClient.newCall(request))) {
            // Default result when the status is not 2xx or jp is absent.
            List emptyList = EmptyList.INSTANCE;
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // A 2xx response with no body parses as "{}", which has no jp member and so yields
                // the empty list.
                String strReadString = body != null ? body.string() : "{}";
                // The body is parsed with the view model's json instance and treated as an object;
                // only its jp member is read.
                kotlinx.serialization.json.JsonElement jp = (kotlinx.serialization.json.JsonElement) JsonAccess.asObject(this.this$0.json.parseToJsonElement(strReadString)).get("jp");
                if (jp != null) {
                    kotlinx.serialization.json.JsonArray it3 = JsonAccess.asArray(jp);
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(it3, 10));
                    emptyList = arrayList2;
                    for (kotlinx.serialization.json.JsonElement element : (List<kotlinx.serialization.json.JsonElement>) it3) {
                        // Each element is read as a primitive and its content is taken, so
                        // ["a","b"] gives a list of a and b in that order.
                        arrayList2.add(JsonAccess.asPrimitive(element).getContent());
                    }
                }
            }
            // Returned from inside the resource block, so the response closes after the list is
            // built.
            return emptyList;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
