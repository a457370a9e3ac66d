/*
 * Resumes a suspended actionLine call on MeetingApi: invokeSuspend records the value it was
 * resumed with, sets the sign bit of label and re-enters actionLine with null arguments and this
 * object as continuation; a finished value is boxed as a Result, while COROUTINE_SUSPENDED is
 * returned unchanged.
 */
package app.meetings;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingRepositoryContinuationN extends ContinuationImpl {
    public final MeetingApi api;
    public Object result;
    public int label;

    public MeetingRepositoryContinuationN(MeetingApi meetingApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = meetingApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objActionLine = this.api.actionLine(null, null, null, null, this);
        return objActionLine == CoroutineSingletons.COROUTINE_SUSPENDED ? objActionLine : compat.kotlin.Result.box(objActionLine);
    }
}
