/*
 * Coroutine body that posts a wager: it wraps the stake in a one-field JSON object and sends it to
 * the wager endpoint through the view model's postJson. create copies the view model and stake for
 * a new continuation, and invoke runs it at once and returns whatever postJson returns.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import app.json2.JsonAccess;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;

public final class WagerCall extends SuspendLambda implements Function2 {
    public final SystemViewModel api;
    public final int stake;

    public WagerCall(SystemViewModel api, int stake, Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.stake = stake;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WagerCall(this.api, this.stake, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((WagerCall) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LinkedHashMap map = new LinkedHashMap();
        // The stake goes in as a JSON number, so a stake of 50 produces the body {"stake":50}.
        JsonPrimitive element = JsonAccess.toElement(new Integer(this.stake));
        Intrinsics.checkNotNullParameter(element, "element");
        JsonElement previous = (JsonElement) map.put("stake", element);
        String body = new JsonObject(map).toString();
        // There is no local error handling, so any exception from postJson reaches the caller.
        return this.api.postJson("/system/wager", body);
    }
}
