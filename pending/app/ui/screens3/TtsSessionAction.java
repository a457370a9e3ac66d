/*
 * Click handler with two behaviors, chosen by which constructor built it; the untyped fields hold
 * different objects in each mode. Mode 0 marks a request as loading, clears the error and launches
 * a RequestSender coroutine in the stored scope. Mode 1 ends a voice session once: it stops
 * recognition and speech, resets the wake player, shows an end cue and starts a quest for the
 * stored timestamp. Mode 1 then always runs the completion callback.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.coach.CueKind;
import app.coach.RoomLook;
import app.dashboard.SystemViewModel;
import app.ui.components.DictateScreenKt;
import app.voice.VoiceRecognitionController;
import app.voice.WakeAudioPlayer;

import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.data.SageTTSManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TtsSessionAction implements Function0 {
    /**
     * Holds the first string in mode 0 and the completion callback in mode 1. invoke casts each
     * shared field by mode, so both constructors must keep these placements.
     */
    public final Object argument;
    public final MutableState errorState;
    public final int mode;
    public final MutableState loadingState;
    public final Object source;
    public final Context context;
    public final Object secondArgument;
    public final Object holder;
    public final Object flag;
    public final long timestamp;

    /**
     * Mode 0 constructor. When invoked, the scope, both strings, the timestamp, the result state
     * and the result callback are all handed to RequestSender, together with the loading and error
     * states.
     */
    public TtsSessionAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Context context, String str, String str2, long j, MutableState mutableState3, Function1 function1) {
        this.mode = 0;
        this.source = coroutineScope;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.context = context;
        this.argument = str;
        this.secondArgument = str2;
        this.timestamp = j;
        this.holder = mutableState3;
        this.flag = function1;
    }

    /**
     * Mode 1 constructor. Here loadingState is the guard flag that marks the session as already
     * ending, and errorState holds the current WakeAudioPlayer or null rather than an error.
     */
    public TtsSessionAction(VoiceRecognitionController voiceRecognitionController, SystemViewModel systemViewModel, long j, Function0 function0, MutableState mutableState, MutableState mutableState2, Context context, RoomLook roomLook, MutableIntState mutableIntState) {
        this.mode = 1;
        this.source = voiceRecognitionController;
        this.holder = systemViewModel;
        this.timestamp = j;
        this.argument = function0;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.context = context;
        this.secondArgument = roomLook;
        this.flag = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Boolean bool = Boolean.TRUE;
                MutableState mutableState = this.loadingState;
                // Loading turns true and any earlier error clears before the coroutine is
                // launched. The UI therefore shows progress even if the request fails at once.
                mutableState.setValue(bool);
                MutableState mutableState2 = this.errorState;
                mutableState2.setValue(null);
                MutableState mutableState3 = (MutableState) this.holder;
                Function1 function1 = (Function1) this.flag;
                Context context = this.context;
                // The empty context and default start mean the coroutine uses the scope's
                // own context and starts right away.
                BuildersKt.launch((CoroutineScope) this.source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestSender(context, (String) this.argument, (String) this.secondArgument, this.timestamp, mutableState3, function1, mutableState2, mutableState, null));
                return Unit.INSTANCE;
            default:
                MutableState mutableState4 = this.loadingState;
                // Repeated clicks are guarded here. The first click, seeing false from readFlag,
                // sets the flag and tears the session down. Later clicks skip the teardown but
                // still reach the callback below.
                if (!DictateScreenKt.readFlag(mutableState4)) {
                    // The flag is set before the teardown steps, so another invocation during them
                    // finds it true and does not repeat them.
                    mutableState4.setValue(Boolean.TRUE);
                    ((VoiceRecognitionController) this.source).stop();
                    SageTTS sageTTS = SageTTSManager.INSTANCE.get();
                    // A null speech engine or a null audio player is simply skipped.
                    if (sageTTS != null) {
                        sageTTS.stop();
                    }
                    WakeAudioPlayer wakeAudioPlayer = (WakeAudioPlayer) this.errorState.getValue();
                    if (wakeAudioPlayer != null) {
                        wakeAudioPlayer.reset();
                    }
                    // The END cue is shown through showWithIncrement with the stored counter state
                    // before the quest begins.
                    DictateScreenKt.showWithIncrement(this.context, (RoomLook) this.secondArgument, (MutableIntState) this.flag, CueKind.END);
                    ((SystemViewModel) this.holder).beginQuest(this.timestamp);
                }
                ((Function0) this.argument).invoke();
                return Unit.INSTANCE;
        }
    }
}
