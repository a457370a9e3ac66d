/*
 * Coroutine body that asks MeetingApi to stop the captured meeting, identified by its id, and
 * returns that call's result. create builds a fresh copy holding the same context and meeting for
 * each run, and invoke starts that copy with Unit.
 */
package app.meetings;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExportMeetingLambda extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Meeting $meeting;

    public ExportMeetingLambda(Context context, Meeting meeting, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$meeting = meeting;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportMeetingLambda(this.$context, this.$meeting, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportMeetingLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the call is made.
        ResultKt.throwOnFailure(obj);
        return MeetingApi.INSTANCE.stopMeeting(this.$context, this.$meeting.id);
    }
}
