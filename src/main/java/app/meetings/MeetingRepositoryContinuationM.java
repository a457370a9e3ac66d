/*
 * Resumes a suspended fetchMeetings call on MeetingApi: invokeSuspend stores the resumption value,
 * sets the sign bit of label and re-enters fetchMeetings with this continuation, returning
 * COROUTINE_SUSPENDED unchanged and boxing any completed value as a Result.
 */
package app.meetings;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingRepositoryContinuationM extends ContinuationImpl {
    public final MeetingApi api;
    public Object result;
    public int label;

    public MeetingRepositoryContinuationM(MeetingApi meetingApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = meetingApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object actions = this.api.fetchMeetings(null, null, this);
        return actions == CoroutineSingletons.COROUTINE_SUSPENDED ? actions : compat.kotlin.Result.box(actions);
    }
}
