/*
 * Resumes a suspended submitRecordingChunk call on MeetingApi: invokeSuspend keeps the resumption
 * value in result, sets the sign bit of label and calls submitRecordingChunk again with null, 0
 * and false arguments and this continuation, boxing a finished value and passing
 * COROUTINE_SUSPENDED straight back.
 */
package app.meetings;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingRepositoryContinuation extends ContinuationImpl {
    public final MeetingApi api;
    public Object result;
    public int label;

    public MeetingRepositoryContinuation(MeetingApi meetingApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = meetingApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLiveRecord = this.api.submitRecordingChunk(null, null, 0, null, false, this);
        return objLiveRecord == CoroutineSingletons.COROUTINE_SUSPENDED ? objLiveRecord : compat.kotlin.Result.box(objLiveRecord);
    }
}
