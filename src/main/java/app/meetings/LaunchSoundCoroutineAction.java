/*
 * Click action that starts a ConnectWithCallbackCoroutine in the captured scope. It hands on the
 * meeting, its index, the chosen MeetingAction, the result callback and the shared state. invoke
 * returns Unit at once and does not wait for the coroutine.
 */
package app.meetings;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSoundCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final Meeting meeting;
    public final int index;
    public final MeetingAction action;
    public final Function1 onResult;
    public final MutableState state;

    public LaunchSoundCoroutineAction(CoroutineScope coroutineScope, Context context, Meeting meeting, int i, MeetingAction meetingAction, Function1 function1, MutableState mutableState) {
        this.scope = coroutineScope;
        this.context = context;
        this.meeting = meeting;
        this.index = i;
        this.action = meetingAction;
        this.onResult = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The coroutine gets no extra context and starts by default, so it lives and is cancelled
        // with scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectWithCallbackCoroutine(this.context, this.meeting, this.index, this.action, this.onResult, this.state, null));
        return Unit.INSTANCE;
    }
}
