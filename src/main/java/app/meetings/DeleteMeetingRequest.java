/*
 * Deletes one meeting on the server and then drops it from the shared MeetingApi.meetingsList.
 * create copies context and meetingId into a fresh instance holding the coroutine scope, invoke
 * chains create with invokeSuspend, and invokeSuspend does all the work in one pass without
 * returning COROUTINE_SUSPENDED. Any throwable from the request turns into a failure Result
 * instead of escaping.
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

import java.util.ArrayList;

public final class DeleteMeetingRequest extends SuspendLambda implements Function2 {

    public Object scope;
    public final Context context;
    public final String meetingId;

    public DeleteMeetingRequest(Context context2, String str,
                                Continuation continuation) {
        super(2, continuation);
        this.context = context2;
        this.meetingId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context2 = this.context;
        String str = this.meetingId;
        DeleteMeetingRequest
                deleteMeetingRequest = new DeleteMeetingRequest(context2, str, continuation);
        deleteMeetingRequest.scope = obj;
        return deleteMeetingRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteMeetingRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objB;
        Context context2;
        String str;
        // A failure value handed back on resumption is rethrown here before any request is made.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        context2 = this.context;
        str = this.meetingId;
        try {
            MeetingApi meetingApi = MeetingApi.INSTANCE;
            String str2 = "/meetings/" + str;
            meetingApi.getClass();
            Y7.u_2 httpRequestBuildRequest = MeetingApi.buildRequest(context2, str2);
            Y7.u_2.d(httpRequestBuildRequest);
            MeetingApi.executeJson(httpRequestBuildRequest);
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = MeetingApi.meetingsList;
            Object value;
            ArrayList arrayList;
            // Compare-and-set retry: each pass filters a fresh snapshot, so an update made by
            // another coroutine in between is not lost; for [a, b, c] and the id of b the new
            // value is [a, c], and every entry with that id is removed.
            do {
                value = stateFlow.getValue();
                arrayList = new ArrayList();
                for (Object obj2 : (Iterable) value) {
                    if (!Intrinsics.areEqual(((Meeting) obj2).id, str)) {
                        arrayList.add(obj2);
                    }
                }
            } while (!stateFlow.compareAndSet(value, arrayList));
            // Reached only after the request returned, so the list is never pruned for a delete
            // that threw.
            objB = Unit.INSTANCE;
        } catch (Throwable th) {
            objB = ResultKt.createFailure(th);
        }
        return compat.kotlin.Result.box(objB);
    }
}
