/*
 * Tells the server to park one topic. It wraps the captured topic in a JSON object and posts it
 * through WorryScheduler.postJson, yielding Unit. create copies the captured Context and topic
 * into a new instance tied to the given scope, and invoke runs that instance straight away.
 * Throwables from building or posting the body are caught and returned as a failure result.
 */
package app.worry;

import android.content.Context;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

//
//  Parks a topic on the server
//
public final class ParkWorry extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context $context;
    public final String $topic;

    public ParkWorry(Context context, String topic, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$topic = topic;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ParkWorry parkWorry = new ParkWorry(this.$context, this.$topic, continuation);
        parkWorry.scope = obj;
        return parkWorry;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ParkWorry) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.$context;
        String topic = this.$topic;
        try {
            WorryScheduler worryScheduler = WorryScheduler.INSTANCE;
            // The topic goes under the key "topic", so the topic "sleep" gives the body
            // {"topic":"sleep"}.
            JSONObject body = new JSONObject().put("topic", topic);
            Intrinsics.checkNotNullExpressionValue(body, "put(...)");
            WorryScheduler.postJson(context, "/worry/park", body);
            // No part of the response is returned, so reaching this point only means postJson did
            // not throw.
            result = Unit.INSTANCE;
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        return compat.kotlin.Result.box(result);
    }
}
