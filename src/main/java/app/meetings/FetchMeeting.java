/*
 * Loads a single meeting by id: invokeSuspend builds a request for /meetings/<id> with
 * MeetingApi.buildRequest, runs it through executeJson and turns the JSON into a Meeting with
 * parseMeeting. create and invoke follow the same pattern as the other request lambdas, copying
 * context and meetingId into a new instance that also holds the scope.
 */
package app.meetings;

import android.content.Context;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchMeeting extends SuspendLambda implements Function2 {

    public Object scope;
    public final Context context;
    public final String meetingId;

    public FetchMeeting(Context context, String str,
                         Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.meetingId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        String str = this.meetingId;
        FetchMeeting
                fetchMeeting = new FetchMeeting(context, str, continuation);
        fetchMeeting.scope = obj;
        return fetchMeeting;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchMeeting) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objB;
        Context context;
        String str;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        context = this.context;
        str = this.meetingId;
        try {
            MeetingApi meetingApi = MeetingApi.INSTANCE;
            String str2 = "/meetings/" + str;
            meetingApi.getClass();
            Y7.u_2 httpRequestBuildRequest = MeetingApi.buildRequest(context, str2);
            // The parsed meeting is only returned; unlike the delete and update requests,
            // meetingsList is left as it is.
            objB = meetingApi.parseMeeting(MeetingApi.executeJson(httpRequestBuildRequest));
        } catch (Throwable th) {
            // Network, JSON or parsing errors become a failure Result, so callers see either a
            // boxed Meeting or a failure.
            objB = ResultKt.createFailure(th);
        }
        return compat.kotlin.Result.box(objB);
    }
}
