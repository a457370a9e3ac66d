/*
 * Sends a partial update of a meeting's title and speakers and then refreshes the matching entries
 * in MeetingApi.meetingsList with the server's reply. Only non-null fields go into the PATCH body
 * sent to /meetings/<id>, and the returned meeting is both the result and the source for the list
 * update. create passes title and speakers on to the new instance, so every invocation sends the
 * same changes.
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

import okhttp3.RequestBody;

import org.json.JSONObject;

public final class UpdateMeeting extends SuspendLambda implements Function2 {

    public Object scope;
    public final Context context;
    public final String meetingId;
    public final String title;
    public final kotlin.Pair speakers;

    public UpdateMeeting(String str, kotlin.Pair pairVar, Context context,
                          String str2, Continuation continuation) {
        super(2, continuation);
        this.title = str;
        this.speakers = pairVar;
        this.context = context;
        this.meetingId = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        String str = this.meetingId;
        UpdateMeeting updateMeeting = new UpdateMeeting(title, speakers, context, str, continuation);
        updateMeeting.scope = obj;
        return updateMeeting;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateMeeting) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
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
            JSONObject jSONObject = new JSONObject();
            String str2 = this.title;
            // Null fields are left out of the body, so title "Retro" with pair ("spk1", "Host")
            // sends {"title":"Retro","speakers":{"spk1":"Host"}}, while both null send {}.
            if (str2 != null) {
                jSONObject.put("title", str2);
            }
            kotlin.Pair pairVar = this.speakers;
            // The pair's first value must be a String, or the cast throws; it becomes the single
            // key of the nested speakers object.
            if (pairVar != null) {
                jSONObject.put("speakers", new JSONObject().put((String) pairVar.getFirst(), pairVar.getSecond()));
            }
            MeetingApi meetingApi = MeetingApi.INSTANCE;
            String str3 = "/meetings/" + str;
            meetingApi.getClass();
            Y7.u_2 httpRequestBuildRequest = MeetingApi.buildRequest(context, str3);
            String json = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            RequestBody requestBodyC = RequestBody.Companion.create(json, MeetingApi.jsonMediaType);
            httpRequestBuildRequest.g("PATCH", requestBodyC);
            Meeting meetingParseMeeting = meetingApi.parseMeeting(MeetingApi.executeJson(httpRequestBuildRequest));
            objB = meetingParseMeeting;
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = MeetingApi.meetingsList;
            Object current;
            ArrayList arrayList;
            // Compare-and-set retry over a fresh snapshot: each entry with the returned id is
            // swapped for a copy of the returned meeting built with that entry's lineCount and
            // preview, others stay as they are, so the list keeps its order and size.
            do {
                current = stateFlow.getValue();
                Iterable iterable = (Iterable) current;
                arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object obj2 : iterable) {
                    Meeting meeting = (Meeting) obj2;
                    if (Intrinsics.areEqual(meeting.id, meetingParseMeeting.id)) {
                        obj2 = Meeting.copy$default(meetingParseMeeting, null, null, null, null, meeting.lineCount, meeting.preview, 40959);
                    }
                    arrayList.add(obj2);
                }
            } while (!stateFlow.compareAndSet(current, arrayList));
        } catch (Throwable th) {
            // A failure anywhere, including the list update, becomes a failure Result; the list is
            // touched only after the PATCH returned.
            objB = ResultKt.createFailure(th);
        }
        return compat.kotlin.Result.box(objB);
    }
}
