/*
 * Handles a spoken or typed input string. It sets the submitted flag to true, then builds a
 * SendChatMessage from the string and every stored service and state object, and passes it with
 * the scope to I7.C_2.u. The handler itself does no chat work. The fields are forwarded unchanged,
 * so SendChatMessage reads and writes the very lists, maps and flags given to this constructor.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.dashboard.JaTopicQuestion;
import app.dashboard.SpeechService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechSubmitHandler implements Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState submitted;
    public final SpeechService speechService;
    public final JaTopicQuestion chatRepo;
    public final SnapshotStateMap promptCache;
    public final MutableState draft;
    public final MutableState errorState;
    public final SnapshotStateList messages;
    public final MutableState listening;
    public final MutableState pending;
    public final SnapshotStateMap replyCache;
    public final MutableState flagA;
    public final MutableState flagB;
    public final MutableState flagC;
    public final MutableState flagD;

    /**
     * Stores each argument as given. The order here differs from the order SendChatMessage takes
     * them in, so keep both argument lists in step when adding or removing state.
     */
    public SpeechSubmitHandler(kotlinx.coroutines.CoroutineScope scope, MutableState submitted,
                               SpeechService speechService, JaTopicQuestion chatRepo,
                               SnapshotStateMap promptCache, MutableState draft,
                               MutableState errorState, SnapshotStateList messages,
                               MutableState listening, MutableState pending,
                               SnapshotStateMap replyCache, MutableState flagA,
                               MutableState flagB, MutableState flagC, MutableState flagD) {
        this.scope = scope;
        this.submitted = submitted;
        this.speechService = speechService;
        this.chatRepo = chatRepo;
        this.promptCache = promptCache;
        this.draft = draft;
        this.errorState = errorState;
        this.messages = messages;
        this.listening = listening;
        this.pending = pending;
        this.replyCache = replyCache;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
    }

    public final Object invoke(Object paramObject) {
        String input = (String) paramObject;
        // A null input throws here, naming the parameter "said", before the submitted flag or any
        // other state changes.
        Intrinsics.checkNotNullParameter(input, "said");
        // Set before the work object is built, so the flag is already true by the time I7.C_2.u
        // receives it.
        submitted.setValue(Boolean.TRUE);
        // SendChatMessage gets the input plus every stored field except scope, which goes only to
        // I7.C_2.u; the final null is SendChatMessage's last constructor argument.
        I7.C_2.u(scope, null, null,
                new SendChatMessage(speechService, input, chatRepo,
                        promptCache, submitted, draft, errorState, messages,
                        listening, pending, replyCache, flagA, flagB, flagC, flagD, null),
                3);
        return Unit.INSTANCE;
    }
}
