/*
 * Loads up to 80 meetings, optionally filtered by a search query, and then refreshes the live
 * meeting. The list comes from /meetings with limit 80 and is published to MeetingApi.meetingsList
 * only for an unfiltered load; the live meeting comes from a second request to /meetings/live and
 * updates MeetingApi.liveMeeting. Errors in the list request fail the whole call, while errors in
 * the live request are swallowed.
 */
package app.meetings;

import android.content.Context;

import app.math.UiUtilsKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadMeetings extends SuspendLambda implements Function2 {

    public Object scope;
    public final Context context;
    public final String query;

    public LoadMeetings(Context context2, String str,
                         Continuation continuation) {
        super(2, continuation);
        this.query = str;
        this.context = context2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.query;
        Context context2 = this.context;
        LoadMeetings loadMeetings = new LoadMeetings(context2, str, continuation);
        loadMeetings.scope = obj;
        return loadMeetings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadMeetings) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object meetings;
        String str;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final String query = this.query;
        Context context = this.context;
        try {
            String filter = query;
            // A blank query counts as no query: null, empty and whitespace-only all add nothing to
            // the URL.
            if (filter != null && kotlin.text.StringsKt.isBlank(filter)) {
                filter = null;
            }
            // A real query is URL-encoded as UTF-8, so "team sync" becomes "&q=team+sync" and the
            // path is /meetings?limit=80&q=team+sync.
            if (filter == null || (str = "&q=" + URLEncoder.encode(filter, "UTF-8")) == null) {
                str = "";
            }
            MeetingApi meetingApi = MeetingApi.INSTANCE;
            JSONArray jSONArrayOptJSONArray = MeetingApi.executeJson(MeetingApi.buildRequest(context, "/meetings?limit=80".concat(str))).optJSONArray("meetings");
            List listU0 = kotlin.collections.EmptyList.INSTANCE;
            // A response without a meetings array yields an empty list rather than an error.
            if (jSONArrayOptJSONArray == null) {
                meetings = listU0;
            } else {
                kotlin.ranges.IntProgression range = UiUtilsKt.rangeUntil(0, jSONArrayOptJSONArray.length());
                final ArrayList arrayList = new ArrayList();
                meetings = arrayList;
                kotlin.collections.IntIterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray.optJSONObject(iterator.nextInt());
                    // Entries that are not JSON objects are skipped, as are any for which
                    // parseMeeting returns null, so the result can be shorter than the array.
                    Meeting meetingParseMeeting = jSONObjectOptJSONObject != null ? meetingApi.parseMeeting(jSONObjectOptJSONObject) : null;
                    if (meetingParseMeeting != null) {
                        arrayList.add(meetingParseMeeting);
                    }
                }
            }
            // Search results are returned but not published, so a search leaves the shared full
            // list untouched.
            if (query == null || kotlin.text.StringsKt.isBlank(query)) {
                MeetingApi.meetingsList.setValue((List) meetings);
            }
            Object liveResult;
            try {
                JSONObject liveJson = MeetingApi.executeJson(MeetingApi.buildRequest(context, "/meetings/live")).optJSONObject("meeting");
                liveResult = liveJson != null ? meetingApi.parseMeeting(liveJson) : null;
            } catch (Throwable th) {
                liveResult = ResultKt.createFailure(th);
            }
            Meeting live = (Meeting) (liveResult instanceof Result.Failure ? null : liveResult);
            if (live != null) {
                kotlinx.coroutines.flow.MutableStateFlow liveState = MeetingApi.liveMeeting;
                Meeting current = (Meeting) liveState.getValue();
                // Keep the transcript already held for the same live meeting.
                if (current != null) {
                    if (!Intrinsics.areEqual(current.id, live.id)) {
                        current = null;
                    }
                    if (current != null) {
                        List transcript = current.lines;
                        if (transcript != null) {
                            listU0 = transcript;
                        }
                    }
                }
                // The stored live meeting becomes a copy of the fetched one built with mergeLines
                // of the held transcript and the fetched lines; when the id differs or nothing was
                // held, the merge starts from an empty list.
                liveState.setValue(Meeting.copy$default(live, null, null, MeetingApi.INSTANCE.mergeLines(listU0, live.lines), null, 0, null, 64511));
            } else {
                // With no live meeting from the server, the stored one is cleared only while
                // RecordingController reports no active recording, so an ongoing recording keeps
                // its live entry.
                kotlinx.coroutines.flow.MutableStateFlow liveState = MeetingApi.liveMeeting;
                if (liveState.getValue() != null) {
                    RecordingController.INSTANCE.getClass();
                    if (!(Boolean) ((L7.U_2) RecordingController.recordingActive).getValue()) {
                        liveState.setValue(null);
                    }
                }
            }
        } catch (Throwable th) {
            meetings = ResultKt.createFailure(th);
        }
        return compat.kotlin.Result.box(meetings);
    }
}
