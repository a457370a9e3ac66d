/*
 * Resumes a suspended deleteMeeting call: invokeSuspend saves the resumption value, sets the sign
 * bit of label and calls MeetingApiCallsKt.deleteMeeting with the held MeetingApi and this
 * continuation; a finished value is boxed as a Result, while COROUTINE_SUSPENDED is returned as
 * is.
 */
package app.meetings;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingRepositoryContinuationF extends ContinuationImpl {
    public final MeetingApi api;
    public Object result;
    public int label;

    public MeetingRepositoryContinuationF(MeetingApi meetingApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = meetingApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object attendees = MeetingApiCallsKt.deleteMeeting(this.api, null, null, this);
        return attendees == CoroutineSingletons.COROUTINE_SUSPENDED ? attendees : compat.kotlin.Result.box(attendees);
    }
}
