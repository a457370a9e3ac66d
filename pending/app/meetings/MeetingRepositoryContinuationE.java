/*
 * Resumes a suspended fetchSummary call on MeetingApi: invokeSuspend saves the value it was
 * resumed with, sets the sign bit of label and calls fetchSummary again with this object as its
 * continuation, boxing a finished value while returning COROUTINE_SUSPENDED untouched.
 */
package app.meetings;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingRepositoryContinuationE extends ContinuationImpl {
    public final MeetingApi api;
    public Object result;
    public int label;

    public MeetingRepositoryContinuationE(MeetingApi meetingApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = meetingApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object contributors = this.api.fetchSummary(null, null, this);
        return contributors == CoroutineSingletons.COROUTINE_SUSPENDED ? contributors : compat.kotlin.Result.box(contributors);
    }
}
