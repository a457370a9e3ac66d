/*
 * Coroutine body that loads the voice list and the current voice settings from the server in one
 * blocking HTTP GET of /voice/voices. The JSON reply becomes a list of VoiceRow (key, name, blurb)
 * and a Triple of the english choice, the japanese choice and the speed, returned together as a
 * Pair. Every exception, whether from the network, a missing field or a bad number, is caught and
 * turned into a null result. Callers therefore see either the full Pair or null.
 */
package app.ui.screens3;

import android.content.Context;

import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.ResultKt;
import tuples.Triple;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.CloseableKt;
import kotlinx.serialization.json.Json;
import app.json2.JsonAccess;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The body reaches no suspension point, so all of it runs in the first invokeSuspend call.
 */
public final class VoiceLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    /**
     * Holds the CoroutineScope receiver that create stores.
     */
    public Object L$0;

    public VoiceLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> continuation) {
        VoiceLoader voiceLoader = new VoiceLoader(this.$context, continuation);
        voiceLoader.L$0 = value;
        return voiceLoader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((VoiceLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Fetches the available voices and the current voice choice; null on any failure.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Rethrows when resumed with a failure; on the first start $result is Unit.
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$runCatching = (CoroutineScope) this.L$0;
        Context context = this.$context;
        Object result;
        try {
            OkHttpClient client = SageApi.INSTANCE.getClient();
            okhttp3.Request.Builder request = SageApi.INSTANCE.newRequest(context, "/voice/voices");
            request.get();
            // execute blocks the calling thread until the response arrives, so this body must run
            // on a thread where blocking is allowed.
            Response response = client.newCall(request.build()).execute();
            // The inner try closes the response on both the success path and the failure path,
            // then lets the outer catch handle the error.
            try {
                Json json = Json.Default;
                ResponseBody itemBody = response.body();
                // A missing body, voices key or required field throws here, and the method then
                // returns null.
                Intrinsics.checkNotNull(itemBody);
                JsonObject data = JsonAccess.asObject(json.parseToJsonElement(itemBody.string()));
                JsonElement element = data.get("voices");
                Intrinsics.checkNotNull(element);
                JsonArray $this$map$iv = JsonAccess.asArray(element);
                // The array's size sets the initial capacity; 10 is only the fallback for values
                // that are not collections.
                ArrayList destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
                for (JsonElement item$iv$iv : $this$map$iv) {
                    JsonObject obj = JsonAccess.asObject(item$iv$iv);
                    JsonElement element2 = obj.get("key");
                    Intrinsics.checkNotNull(element2);
                    String key = JsonAccess.asPrimitive(element2).getContent();
                    JsonElement element3 = obj.get("name");
                    Intrinsics.checkNotNull(element3);
                    String name = JsonAccess.asPrimitive(element3).getContent();
                    JsonElement element4 = obj.get("blurb");
                    String strV = null;
                    if (element4 != null) {
                        strV = JsonAccess.asPrimitive(element4).getContent();
                    }
                    // A missing blurb becomes an empty string instead of failing the load.
                    if (strV == null) {
                        strV = "";
                    }
                    Object row$iv$iv = new VoiceRow(key, name, strV);
                    destination$iv$iv.add(row$iv$iv);
                }
                JsonElement element5 = data.get("choice");
                Intrinsics.checkNotNull(element5);
                JsonObject choice = JsonAccess.asObject(element5);
                JsonElement element6 = choice.get("english");
                Intrinsics.checkNotNull(element6);
                String english = JsonAccess.asPrimitive(element6).getContent();
                JsonElement element7 = choice.get("japanese");
                Intrinsics.checkNotNull(element7);
                String japanese = JsonAccess.asPrimitive(element7).getContent();
                JsonElement element8 = choice.get("speed");
                Intrinsics.checkNotNull(element8);
                // Speed is parsed from the primitive's text, so "1.25" gives 1.25f. Text that is
                // not a number throws, and the whole result becomes null.
                float speed = Float.parseFloat(JsonAccess.asPrimitive(element8).getContent());
                result = new Pair(destination$iv$iv, new Triple(english, japanese, Float.valueOf(speed)));
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            // The success path closes the response with no pending exception.
            CloseableKt.closeFinally(response, null);
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        // Failure values become null, so callers cannot tell a network error from a malformed
        // reply.
        return !(result instanceof Failure) ? result : null;
    }
}
