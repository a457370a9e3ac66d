/*
 * Acts as a no-argument callback whose kind field picks one of two voice-recording behaviours for
 * the book reader. Kind 1 starts the recorder. Only if the start succeeds does it reset
 * per-recording state in the view model and move that state to RECORDING. It also hands the
 * recorder a new kind 0 instance as the callback to run later. Kind 0, and every other kind, stops
 * the recorder and either uploads the captured WAV bytes or resets dwell tracking when nothing was
 * captured.
 */
package app.ui.screens3;

import android.content.Context;

import java.util.List;

import app.dashboard.BookReaderViewModel;
import app.dashboard.VoiceState;
import app.dashboard.VoiceState2;
import app.dashboard.VoiceTurn;
import app.voice.VoiceRecorder;
import app.voice.WakeAudioPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class RecordingAction implements Function0 {
    /**
     * Chooses the branch in invoke: 1 starts a recording, and any other value stops one.
     */
    public final int kind;
    public final VoiceRecorder recorder;
    public final BookReaderViewModel viewModel;
    public final Context context;

    public RecordingAction(VoiceRecorder recorder, BookReaderViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.recorder = recorder;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                byte[] wav = recorder.stopAndGetWav();
                BookReaderViewModel viewModel = this.viewModel;
                // A null or zero-length capture counts as no audio, so nothing is uploaded and
                // only the dwell state is reset.
                if (wav == null || wav.length == 0) {
                    viewModel.resetDwell();
                } else {
                    viewModel.uploadAudio(wav, context);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                VoiceRecorder recorder = this.recorder;
                Context context = this.context;
                BookReaderViewModel viewModel = this.viewModel;
                // The kind 0 instance built here shares this recorder, view model and context, so
                // when it runs it stops this same recording and sends its audio to this view
                // model. Every state change below happens only when start returns true.
                if (VoiceRecorder.start$default(recorder, true, new RecordingAction(recorder, viewModel, context, 0), null, 12)) {
                    WakeAudioPlayer dwellTracker = viewModel.dwellTracker;
                    if (dwellTracker != null) {
                        dwellTracker.reset();
                    }
                    viewModel.dwellTracker = null;
                    viewModel.uploader.clear();
                    L7.U_2 state = viewModel.state;
                    VoiceState2 current = (VoiceState2) state.getValue();
                    List turns = current.turns;
                    // keep the previous exchange in the history before a new recording starts
                    if (current.lastTranscription.length() > 0 || current.lastResponse.length() > 0 || current.currentDisplayText.length() > 0) {
                        // When no final response was stored, the text on screen stands in as the
                        // reply. For example, an empty lastResponse with display text "Hi" saves a
                        // turn whose reply is "Hi".
                        String reply = current.lastResponse;
                        if (reply.length() == 0) {
                            reply = current.currentDisplayText;
                        }
                        turns = CollectionsKt.plus(turns, new VoiceTurn(current.lastTranscription, current.activeUserDurationMs, reply, current.speechSummary, current.toolStepLog, current.activeThinkingMs, current.activeMood));
                    }
                    // lastTickMs is set to the wall-clock time at which the new recording begins.
                    viewModel.lastTickMs = System.currentTimeMillis();
                    // The copy keeps the turns gathered above and clears the text of the previous
                    // exchange by passing empty strings and an empty list. The trailing int tells
                    // copy$default which arguments to take from current instead.
                    state.k(null, VoiceState2.copy$default(current, VoiceState.RECORDING, "", "", null, turns, 0L, 0L, null, "", "", false, 0, null, null, null, EmptyList.INSTANCE, null, null, false, false, null, 7604224));
                }
                return Unit.INSTANCE;
            }
            default: {
                byte[] wav = recorder.stopAndGetWav();
                BookReaderViewModel viewModel = this.viewModel;
                if (wav == null || wav.length == 0) {
                    viewModel.resetDwell();
                } else {
                    viewModel.uploadAudio(wav, context);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
