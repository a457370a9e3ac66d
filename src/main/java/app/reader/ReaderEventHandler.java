/*
 * One-argument handler bound to a ReaderState, where kind selects the event it serves: a boolean,
 * a set, a tapped index, new question text, a playback error, text to ask about, or
 * DisposableEffect setup. Every branch returns Unit except the DisposableEffect branch, which
 * returns a DisposeAction built on the state.
 */
package app.reader;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.state.PlayerStateHolder;
import app.ui.screens3.DisposeAction;
import app.utils.SetUtils;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ReaderEventHandler implements Function1 {
    public final int kind;
    public final ReaderState state;

    public ReaderEventHandler(ReaderState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ReaderState state = this.state;
        switch (i) {
            case 0:
                // A null Boolean fails on unboxing; false does nothing and true starts listening.
                if ((Boolean) obj) {
                    state.startListening();
                }
                return Unit.INSTANCE;
            case 1: {
                Set set = (Set) obj;
                Intrinsics.checkNotNullParameter(set, "it");
                // An empty set leaves recording and the error message unchanged.
                if (!set.isEmpty()) {
                    state.setRecording(true);
                    state.setErrorMessage(null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Integer index = (Integer) obj;
                int intValue = index;
                int ordinal = state.getPhase().ordinal();
                // In phase ordinals 1 to 3, a tap restarts speech from the tapped index; in any
                // other phase, a tap matters only while recording, where it toggles the index in
                // the selection.
                if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    if (state.getRecording()) {
                        // Toggle the tapped index in the selection
                        PlayerStateHolder playerState = state.getIndexState();
                        // Membership decides the edit: a selected index is removed, an unselected
                        // one is added, and the new set replaces the state value.
                        LinkedHashSet linkedHashSet = playerState.getSelected().contains(index)
                                ? SetUtils.minus(playerState.getSelected(), index)
                                : SetUtils.plus(playerState.getSelected(), index);
                        ((MutableState) playerState.selectedState).setValue(linkedHashSet);
                    }
                } else {
                    state.speakFrom(intValue);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                state.setQuestionText(str3);
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable th = (Throwable) obj;
                ExoPlayer player = state.getPlayer();
                // A missing player counts as zero items, so an error before anything is queued
                // reports the failure and resets the phase and both indexes to -1.
                if ((player != null ? player.getMediaItemCount() : 0) == 0) {
                    String message = th != null ? th.getMessage() : null;
                    String suffix = "";
                    if (message != null) {
                        // With the message "timeout" the text becomes "She could not start
                        // reading. timeout"; a null throwable or null message leaves the sentence
                        // unchanged.
                        suffix = " ".concat(message);
                    }
                    state.setErrorMessage("She could not start reading.".concat(suffix));
                    state.setPhase(ReadingState.IDLE);
                    PlayerStateHolder playerState = state.getIndexState();
                    ((MutableIntState) playerState.startIndexState).setIntValue(-1);
                    ((MutableIntState) playerState.endIndexState).setIntValue(-1);
                } else if (state.isPlayerIdle()) {
                    state.resetState();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "text");
                // The phase drops to IDLE before ask runs, with "ask" as its first argument.
                state.setPhase(ReadingState.IDLE);
                state.ask("ask", text);
                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new DisposeAction(state, 6);
        }
    }
}
