/*
 * Coroutine body that stops the given meeting through MeetingApi and then sets the shared loaded
 * state to false. create copies the captured context, meeting and state into a fresh instance for
 * each start. invoke builds that instance and runs its body at once.
 */
package app.meetings;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitSoundCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final Meeting meeting;
    public final MutableState<Boolean> loaded;

    public InitSoundCoroutine(Context context, Meeting meeting, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.meeting = meeting;
        this.loaded = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitSoundCoroutine(this.context, this.meeting, this.loaded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitSoundCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the stop call and the state
        // change run only on a normal start.
        ResultKt.throwOnFailure(obj);
        MeetingApi.INSTANCE.stopMeeting(this.context, this.meeting.id);
        // Runs only after stopMeeting returns normally. If that call throws, loaded keeps its old
        // value.
        this.loaded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
