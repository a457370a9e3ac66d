/*
 * Posts a change to one action item of a meeting and returns the meeting parsed from the reply.
 * The request body carries the item index, the task flag and, when given, the done flag; it goes
 * to /meetings/<id>/action and the response is read by executeJson and parseMeeting. create copies
 * all five captured values into a new instance that holds the scope, and invoke runs it with Unit.
 */
package app.meetings;

import android.content.Context;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.RequestBody;

import org.json.JSONObject;

public final class SendActionRequest extends SuspendLambda implements Function2 {

    public Object scope;
    public final Context context;
    public final Boolean done;
    public final int index;
    public final String meetingId;
    public final boolean task;

    public SendActionRequest(int i, boolean z, Boolean bool, Context context, String str,
                              Continuation continuation) {
        super(2, continuation);
        this.index = i;
        this.task = z;
        this.done = bool;
        this.context = context;
        this.meetingId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.index;
        boolean z = this.task;
        Boolean bool = this.done;
        Context context = this.context;
        String str = this.meetingId;
        SendActionRequest sendActionRequest =
                new SendActionRequest(i, z, bool, context, str, continuation);
        sendActionRequest.scope = obj;
        return sendActionRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendActionRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objB;
        int i;
        Context context;
        String str;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        i = this.index;
        boolean z = this.task;
        Boolean bool = this.done;
        context = this.context;
        str = this.meetingId;
        try {
            JSONObject jSONObjectPut =
                    new JSONObject().put("index", i).put("task", z);
            // done is optional: a null Boolean leaves the key out instead of sending false, so
            // index 2 with task true and no done value sends {"index":2,"task":true}.
            if (bool != null) {
                jSONObjectPut.put("done", bool.booleanValue());
            }
            MeetingApi meetingApi = MeetingApi.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append("/meetings/");
            sb.append(str);
            sb.append("/action");
            meetingApi.getClass();
            Y7.u_2 httpRequestBuildRequest = MeetingApi.buildRequest(context, sb.toString());
            String json = jSONObjectPut.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            // The JSON text becomes an OkHttp body typed with MeetingApi.jsonMediaType and is
            // passed with the POST method to g on the built request.
            RequestBody requestBodyC = RequestBody.Companion.create(json, MeetingApi.jsonMediaType);
            httpRequestBuildRequest.g("POST", requestBodyC);
            // Only the parsed meeting is returned; meetingsList is not updated here, and any error
            // becomes a failure Result.
            objB = meetingApi.parseMeeting(MeetingApi.executeJson(httpRequestBuildRequest));
        } catch (Throwable th) {
            objB = ResultKt.createFailure(th);
        }
        return compat.kotlin.Result.box(objB);
    }
}
