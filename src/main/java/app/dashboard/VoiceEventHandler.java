/*
 * Applies one VoiceStreamEvent to the BookReaderViewModel, choosing the reaction by the event's
 * type string. Most branches pass a changed copy of the current VoiceState2 value to state.k. The
 * text and audio branches also touch the view model's segment counter, its segment map and its
 * WakeAudioPlayer. Text events count segments and grow the displayed reply, and the done event
 * passes that count to the player as the number of chunks to expect, so done must come after the
 * text events it closes. Unknown types change nothing, and every branch returns Unit.
 */
package app.dashboard;

import android.util.Base64;

import app.compose.util.Lerp;
import app.voice.WakeAudioPlayer;
import global.tar.greatsage.data.VoiceStreamEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class VoiceEventHandler extends SuspendLambda implements Function2 {
    public final BookReaderViewModel this$0;
    public final VoiceStreamEvent $event;

    public VoiceEventHandler(BookReaderViewModel bookReaderViewModel, VoiceStreamEvent voiceStreamEvent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bookReaderViewModel;
        this.$event = voiceStreamEvent;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new VoiceEventHandler(this.this$0, this.$event, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VoiceEventHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BookReaderViewModel viewModel = this.this$0;
        VoiceStreamEvent event = this.$event;
        String type = event.getType();
        // In copy$default calls the trailing int marks which arguments are defaults, so the null,
        // 0 and false placeholders keep current values and only the passed event values replace
        // them.
        L7.U_2 state = viewModel.state;
        switch (type) {
            case "speech_analysis": {
                // event.getText() goes into the copy as is, null included.
                state.k(null,
                        VoiceState2.copy$default((VoiceState2) state.getValue(), null, null, null, null, null, 0L, 0L, null, null, null, false,
                        0, null, null, null, null, null, null, false, false, event.getText(), 8388607));
                break;
            }
            case "tool_status": {
                Integer stepId = event.getStepId();
                // A missing stepId counts as step 0, so running and finishing events without ids
                // pair up on step 0.
                int stepNumber = stepId != null ? stepId : 0;
                // steps is an ArrayList that j7.q_2.S1 derives from the current toolStepLog. Edits
                // go to this list, and it is then placed into the new state copy.
                ArrayList steps = j7.q_2.S1(((VoiceState2) state.getValue()).toolStepLog);
                // Any status other than "running" is treated as the completion of an existing
                // step.
                if (Intrinsics.areEqual(event.getStatus(), "running")) {
                    String tool = event.getTool();
                    String label = event.getLabel();
                    // A new step starts as "running". A null tool or label becomes an empty
                    // string, while a null detail stays null.
                    ToolStep step = new ToolStep(stepNumber, tool == null ? "" : tool, label == null ? "" : label,
                            event.getDetail(), "running", null, null, null, null, null, 4064);
                    steps.add(step);
                    // Besides the grown step list, the raw tool, label and detail from the event
                    // are passed in, nulls included.
                    state.k(null,
                            VoiceState2.copy$default((VoiceState2) state.getValue(), null, null, null, null, null, 0L, 0L, null, null, null,
                            false, 0, event.getTool(), event.getLabel(), event.getDetail(), steps, null, null, false,
                            false, null, 16715775));
                    break;
                }
                // position of the step with this id, or -1
                int position = 0;
                // The search runs from the front, so when ids repeat, the first matching step is
                // the one that gets completed.
                Iterator iterator = steps.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (((ToolStep) iterator.next()).stepId == stepNumber) {
                        break;
                    }
                    position++;
                }
                // A completion whose id matches no step changes no entry, but the copied list is
                // still passed on below.
                if (position >= 0) {
                    ToolStep step = (ToolStep) steps.get(position);
                    Integer count = event.getCount();
                    kotlinx.serialization.json.JsonObject card = event.getCard();
                    // The matched step is replaced by a copy with status "done" and the event's
                    // count, sources and card.
                    steps.set(position,
                            ToolStep.copy$default(step, null, null, null, "done", count, event.getSources(), null, null, null, null,
                            card, 1935));
                }
                state.k(null,
                        VoiceState2.copy$default((VoiceState2) state.getValue(), null, null, null, null, null, 0L, 0L, null, null, null, false,
                        0, null, null, null, steps, null, null, false, false, null, 16744447));
                break;
            }
            case "transcription": {
                VoiceState2 value = (VoiceState2) state.getValue();
                // A null transcription becomes an empty string.
                String text = event.getText();
                state.k(null,
                        VoiceState2.copy$default(value, null, text == null ? "" : text, null, null, null, 0L, 0L, null, null, null,
                        false, 0, null, null, null, null, null, null, false, false, null, 16777213));
                break;
            }
            case "done": {
                String fullText = event.getFullText();
                // Without fullText, the reply falls back to the text built up by earlier text
                // events.
                String reply = fullText == null ? ((VoiceState2) state.getValue()).currentDisplayText : fullText;
                // Trimming and turning the ellipsis character into three dots lets the check below
                // treat both forms alike. For example, " … " becomes "..." and counts as only
                // dots.
                String trimmed = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(reply).toString(), "\u2026", "...", false);
                // true when the reply holds nothing but dots and spaces
                int pos = 0;
                boolean onlyDots;
                while (true) {
                    // An empty reply also yields true, because the loop ends before it checks any
                    // character.
                    if (pos >= trimmed.length()) {
                        onlyDots = true;
                        break;
                    }
                    char charAt = trimmed.charAt(pos);
                    if (charAt != '.' && charAt != ' ') {
                        onlyDots = false;
                        break;
                    }
                    pos++;
                }
                // A zero requestStartedAt means no start was recorded. For example, a start 1500
                // ms ago gives 1500. Resetting it to 0 right away makes a later done event report
                // 0.
                long elapsed = viewModel.requestStartedAt > 0L ? System.currentTimeMillis() - viewModel.requestStartedAt : 0L;
                viewModel.requestStartedAt = 0L;
                VoiceState2 value = (VoiceState2) state.getValue();
                String mood = event.getMood();
                // An empty actions collection is passed as null, the same as a missing one.
                Collection actions = event.getActions();
                // The state moves to PLAYING with the elapsed time, the mood, the full reply and
                // the only-dots flag.
                state.k(null,
                        VoiceState2.copy$default(value, VoiceState.PLAYING, null, null, null, null, 0L, elapsed, mood, null, reply, false, 0, null, null, null,
                        null, actions != null && !actions.isEmpty() ? event.getActions() : null, null, false, onlyDots,
                        null, 16054590));
                WakeAudioPlayer player = viewModel.audioPlayer;
                if (player != null) {
                    // Example: three text events with text before done give 3 expected chunks.
                    player.setExpectedChunks(viewModel.textSegmentCount);
                }
                break;
            }
            case "text": {
                String text = event.getText();
                // A text event without text is dropped entirely. It is not counted as a segment
                // and does not change the display.
                if (text == null) {
                    break;
                }
                viewModel.textSegmentCount++;
                // Segments are keyed by the event's index, while the displayed text below is built
                // in arrival order.
                viewModel.textSegments.put(event.getIndex(), text);
                String current = ((VoiceState2) state.getValue()).currentDisplayText;
                // Each segment is joined with one space, so "Hello" followed by "there" shows as
                // "Hello there". The first segment is taken as is.
                String reply = current.length() != 0 ? Lerp.concat(current, " ", text) : text;
                String trimmed = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(reply).toString(), "\u2026", "...", false);
                // true when the reply holds nothing but dots and spaces
                int pos = 0;
                boolean onlyDots;
                while (true) {
                    if (pos >= trimmed.length()) {
                        onlyDots = true;
                        break;
                    }
                    char charAt = trimmed.charAt(pos);
                    if (charAt != '.' && charAt != ' ') {
                        onlyDots = false;
                        break;
                    }
                    pos++;
                }
                // While text arrives, the state is STREAMING with the growing reply and a true
                // flag, and the only-dots check runs again on each partial reply.
                state.k(null,
                        VoiceState2.copy$default((VoiceState2) state.getValue(), VoiceState.STREAMING, null, null, null, null, 0L, 0L, null, null, reply,
                        true, 0, null, null, null, null, null, null, false, onlyDots, null, 16251390));
                break;
            }
            case "audio": {
                String data = event.getData();
                // Audio without data, or without an index, is ignored and never reaches the
                // player.
                if (data == null) {
                    break;
                }
                Integer index = event.getIndex();
                if (index != null) {
                    int chunkIndex = index;
                    try {
                        // Flag 0 is Android's Base64.DEFAULT.
                        byte[] bytes = Base64.decode(data, 0);
                        WakeAudioPlayer player = viewModel.audioPlayer;
                        // When there is no audioPlayer, the decoded chunk is discarded.
                        if (player != null) {
                            player.enqueueChunk(chunkIndex, bytes);
                        }
                    } catch (Exception e) {
                        // a chunk that cannot be decoded or played is skipped, as for audio_error
                        WakeAudioPlayer player = viewModel.audioPlayer;
                        if (player != null) {
                            player.skipChunk(chunkIndex);
                        }
                    }
                }
                break;
            }
            case "error": {
                VoiceState2 value = (VoiceState2) state.getValue();
                String message = event.getMessage();
                state.k(null,
                        VoiceState2.copy$default(value, VoiceState.ERROR, null, null, message == null ? "Voice chat failed" : message, null, 0L,
                        0L, null, null, null, false, 0, null, null, null, null, null, null, false, false, null,
                        16776182));
                break;
            }
            case "audio_error": {
                Integer index = event.getIndex();
                // Without an index there is no chunk to skip, so the event is ignored.
                if (index != null) {
                    int chunkIndex = index;
                    WakeAudioPlayer player = viewModel.audioPlayer;
                    if (player != null) {
                        player.skipChunk(chunkIndex);
                    }
                }
                break;
            }
            case "thinking": {
                VoiceState2 value = (VoiceState2) state.getValue();
                String message = event.getMessage();
                state.k(null,
                        VoiceState2.copy$default(value, null, null, null, null, null, 0L, 0L, null,
                        message == null ? "Processing." : message, null, false, 0, null, null, null, null, null,
                        null, false, false, null, 16776959));
                break;
            }
            // Any other type string leaves the state and the player untouched.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
