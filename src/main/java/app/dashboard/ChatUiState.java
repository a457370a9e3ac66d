/*
 * Holds one immutable snapshot of a chat screen. A snapshot covers the message list, connection
 * and loading flags, text being streamed, in-flight tool work, pending actions, a queue and the
 * known threads. An instance never changes. copy builds a new one, taking each field either from
 * an existing state or from an argument according to a bit mask. equals and hashCode cover all
 * nineteen fields, so snapshots built separately from equal contents compare equal and hash alike.
 */
package app.dashboard;

import global.tar.greatsage.ui.viewmodel.ToolStatusInfo;
import global.tar.greatsage.data.ChatThread;

import kotlin.jvm.internal.Intrinsics;
import app.text.Oscillator;
import app.anim.Easing;
import app.math.Lerp;

import java.util.List;
import java.util.Map;

/**
 * Fields are public and final, so readers access them directly and any change means building a new
 * instance through the constructor or copy. The constructor stores the list and map references as
 * passed.
 */
public final class ChatUiState {
    public final List messages;

    public final boolean isConnected;

    public final boolean isLoading;

    public final String streamingText;

    public final String sessionId;

    public final String error;

    public final ToolStatusInfo toolStatus;

    public final boolean isTtsPlaying;

    public final UploadProgress uploadProgress;

    public final List inFlightSegments;

    public final Map inFlightToolSteps;

    public final List pendingActions;

    public final String pendingActionsPrompt;

    public final String pendingActionsContext;

    public final long turnStartedAt;

    public final String reasoning;

    public final List queued;

    public final ChatThread thread;

    public final List threads;

    /**
     * Rejects null for messages, streamingText, inFlightSegments, inFlightToolSteps, reasoning,
     * queued and threads before any field is set. sessionId, error, toolStatus, uploadProgress,
     * pendingActions, pendingActionsPrompt, pendingActionsContext and thread may be null, and
     * equals, hashCode and toString handle that.
     */
    public ChatUiState(List messages, boolean isConnected, boolean isLoading, String streamingText, String sessionId, String error, ToolStatusInfo toolStatusInfo, boolean isTtsPlaying, UploadProgress uploadProgress, List inFlightSegments, Map inFlightToolSteps, List pendingActions, String pendingActionsPrompt, String pendingActionsContext, long turnStartedAt, String reasoning, List queued, ChatThread chatThread, List threads) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(streamingText, "streamingText");
        Intrinsics.checkNotNullParameter(inFlightSegments, "inFlightSegments");
        Intrinsics.checkNotNullParameter(inFlightToolSteps, "inFlightToolSteps");
        Intrinsics.checkNotNullParameter(reasoning, "reasoning");
        Intrinsics.checkNotNullParameter(queued, "queued");
        Intrinsics.checkNotNullParameter(threads, "threads");
        this.messages = messages;
        this.isConnected = isConnected;
        this.isLoading = isLoading;
        this.streamingText = streamingText;
        this.sessionId = sessionId;
        this.error = error;
        this.toolStatus = toolStatusInfo;
        this.isTtsPlaying = isTtsPlaying;
        this.uploadProgress = uploadProgress;
        this.inFlightSegments = inFlightSegments;
        this.inFlightToolSteps = inFlightToolSteps;
        this.pendingActions = pendingActions;
        this.pendingActionsPrompt = pendingActionsPrompt;
        this.pendingActionsContext = pendingActionsContext;
        this.turnStartedAt = turnStartedAt;
        this.reasoning = reasoning;
        this.queued = queued;
        this.thread = chatThread;
        this.threads = threads;
    }
    // Each set bit in mask takes the matching field from the given state instead of the argument.
    public static ChatUiState copy(ChatUiState chatUiState, List messages, boolean isConnected, boolean isLoading, String streamingText, String sessionId, String error, ToolStatusInfo toolStatusInfo, boolean isTtsPlaying, UploadProgress uploadProgress, List inFlightSegments, Map inFlightToolSteps, List list, String stitcherState, String stitcherProgress, long startedAt, String reasoning, List queued, ChatThread chatThread, List threads, int mask) {
        // Bit values run from 1 (messages) to 262144 (threads), one per constructor parameter in
        // the same order, so mask 524287 keeps all nineteen fields. For example, mask 524283
        // clears only the 4 bit, so the result matches the source state except that isLoading
        // comes from the argument.
        List messages2 = (mask & 1) != 0 ? chatUiState.messages : messages;
        boolean isConnected2 = (mask & 2) != 0 ? chatUiState.isConnected : isConnected;
        boolean isLoading2 = (mask & 4) != 0 ? chatUiState.isLoading : isLoading;
        String streamingText2 = (mask & 8) != 0 ? chatUiState.streamingText : streamingText;
        String sessionId2 = (mask & 16) != 0 ? chatUiState.sessionId : sessionId;
        String error2 = (mask & 32) != 0 ? chatUiState.error : error;
        ToolStatusInfo toolStatus = (mask & 64) != 0 ? chatUiState.toolStatus : toolStatusInfo;
        boolean isTtsPlaying2 = (mask & 128) != 0 ? chatUiState.isTtsPlaying : isTtsPlaying;
        UploadProgress uploadProgress2 = (mask & 256) != 0 ? chatUiState.uploadProgress : uploadProgress;
        List inFlightSegments2 = (mask & 512) != 0 ? chatUiState.inFlightSegments : inFlightSegments;
        Map inFlightToolSteps2 = (mask & 1024) != 0 ? chatUiState.inFlightToolSteps : inFlightToolSteps;
        // The arguments list, stitcherState and stitcherProgress fill pendingActions,
        // pendingActionsPrompt and pendingActionsContext, and startedAt fills turnStartedAt.
        List pendingActions = (mask & 2048) != 0 ? chatUiState.pendingActions : list;
        String pendingActionsPrompt = (mask & 4096) != 0 ? chatUiState.pendingActionsPrompt : stitcherState;
        String pendingActionsContext = (mask & 8192) != 0 ? chatUiState.pendingActionsContext : stitcherProgress;
        long turnStartedAt = (mask & 16384) != 0 ? chatUiState.turnStartedAt : startedAt;
        String reasoning2 = (mask & 32768) != 0 ? chatUiState.reasoning : reasoning;
        List queued2 = (65536 & mask) != 0 ? chatUiState.queued : queued;
        ChatThread thread = (mask & 131072) != 0 ? chatUiState.thread : chatThread;
        List threads2 = (mask & 262144) != 0 ? chatUiState.threads : threads;
        // Dereferences the source state, so a null source fails here even when mask is 0 and no
        // field was read from it.
        chatUiState.getClass();
        // These checks repeat the constructor's on the merged values, so a null argument for a
        // required field fails unless its mask bit takes the source's value instead.
        Intrinsics.checkNotNullParameter(messages2, "messages");
        Intrinsics.checkNotNullParameter(streamingText2, "streamingText");
        Intrinsics.checkNotNullParameter(inFlightSegments2, "inFlightSegments");
        Intrinsics.checkNotNullParameter(inFlightToolSteps2, "inFlightToolSteps");
        Intrinsics.checkNotNullParameter(reasoning2, "reasoning");
        Intrinsics.checkNotNullParameter(queued2, "queued");
        Intrinsics.checkNotNullParameter(threads2, "threads");
        return new ChatUiState(messages2, isConnected2, isLoading2, streamingText2, sessionId2, error2, toolStatus, isTtsPlaying2, uploadProgress2, inFlightSegments2, inFlightToolSteps2, pendingActions, pendingActionsPrompt, pendingActionsContext, turnStartedAt, reasoning2, queued2, thread, threads2);
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut. Otherwise fields are compared in declaration order and the first
        // difference returns false.
        if (this == o) {
            return true;
        }
        // Also false for null, since instanceof never matches null.
        if (!(o instanceof ChatUiState)) {
            return false;
        }
        ChatUiState chatUiState = (ChatUiState) o;
        List list = chatUiState.messages;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so lists and
        // maps compare element by element rather than by reference.
        if (!Intrinsics.areEqual(this.messages, list)) {
            return false;
        }
        if (isConnected != chatUiState.isConnected) {
            return false;
        }
        if (isLoading != chatUiState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(streamingText, chatUiState.streamingText)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionId, chatUiState.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, chatUiState.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(toolStatus, chatUiState.toolStatus)) {
            return false;
        }
        if (isTtsPlaying != chatUiState.isTtsPlaying) {
            return false;
        }
        if (!Intrinsics.areEqual(uploadProgress, chatUiState.uploadProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(inFlightSegments, chatUiState.inFlightSegments)) {
            return false;
        }
        if (!Intrinsics.areEqual(inFlightToolSteps, chatUiState.inFlightToolSteps)) {
            return false;
        }
        if (!Intrinsics.areEqual(pendingActions, chatUiState.pendingActions)) {
            return false;
        }
        if (!Intrinsics.areEqual(pendingActionsPrompt, chatUiState.pendingActionsPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(pendingActionsContext, chatUiState.pendingActionsContext)) {
            return false;
        }
        if (turnStartedAt != chatUiState.turnStartedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(reasoning, chatUiState.reasoning)) {
            return false;
        }
        if (!Intrinsics.areEqual(queued, chatUiState.queued)) {
            return false;
        }
        if (!Intrinsics.areEqual(thread, chatUiState.thread)) {
            return false;
        }
        return Intrinsics.areEqual(threads, chatUiState.threads);
    }

    @Override
    public final int hashCode() {
        // Seeds the chain with messages.hashCode() times 31 and folds each later field in
        // declaration order. The running value and 31 are passed to the helpers for the booleans,
        // strings, lists and the map.
        int textHash = Easing.combineString(Oscillator.combineBoolean(Oscillator.combineBoolean(messages.hashCode() * 31, 31, this.isConnected), 31, this.isLoading), 31, this.streamingText);
        String session = this.sessionId;
        // A nullable field contributes 0 when null before the multiply by 31, consistent with
        // equals treating two nulls as equal.
        int sessionHash = (textHash + (session == null ? 0 : session.hashCode())) * 31;
        String errorText = this.error;
        int errorHash = (sessionHash + (errorText == null ? 0 : errorText.hashCode())) * 31;
        ToolStatusInfo toolStatusInfo = this.toolStatus;
        int ttsHash = Oscillator.combineBoolean((errorHash + (toolStatusInfo == null ? 0 : toolStatusInfo.hashCode())) * 31, 31, this.isTtsPlaying);
        UploadProgress uploadProgress = this.uploadProgress;
        // uploadProgress is null-guarded inline. Its result seeds the list helper for
        // inFlightSegments, and that result then seeds the helper for inFlightToolSteps.
        int stepsHash = Easing.combineObject(Lerp.combineList(inFlightSegments, (ttsHash + (uploadProgress == null ? 0 : uploadProgress.hashCode())) * 31, 31), 31, this.inFlightToolSteps);
        List list = this.pendingActions;
        int actionsHash = (stepsHash + (list == null ? 0 : list.hashCode())) * 31;
        String prompt = this.pendingActionsPrompt;
        int promptHash = (actionsHash + (prompt == null ? 0 : prompt.hashCode())) * 31;
        String context = this.pendingActionsContext;
        // turnStartedAt joins through the long helper after pendingActionsContext, and reasoning
        // follows through the string helper.
        int reasoningHash = Easing.combineString(Oscillator.combineLong(this.turnStartedAt, (promptHash + (context == null ? 0 : context.hashCode())) * 31, 31), 31, this.reasoning);
        int queuedHash = Lerp.combineList(this.queued, reasoningHash, 31);
        ChatThread chatThread = this.thread;
        // threads is added last without a further multiply. Every field that equals compares feeds
        // into this value.
        return this.threads.hashCode() + ((queuedHash + (chatThread != null ? chatThread.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Output lists each field as name=value in constructor order. Null fields print as null
        // through StringBuilder.append.
        StringBuilder sb = new StringBuilder("ChatUiState(messages=");
        sb.append(this.messages);
        sb.append(", isConnected=");
        sb.append(this.isConnected);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", streamingText=");
        sb.append(this.streamingText);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", toolStatus=");
        sb.append(this.toolStatus);
        sb.append(", isTtsPlaying=");
        sb.append(this.isTtsPlaying);
        sb.append(", uploadProgress=");
        sb.append(this.uploadProgress);
        sb.append(", inFlightSegments=");
        sb.append(this.inFlightSegments);
        sb.append(", inFlightToolSteps=");
        sb.append(this.inFlightToolSteps);
        sb.append(", pendingActions=");
        sb.append(this.pendingActions);
        sb.append(", pendingActionsPrompt=");
        sb.append(this.pendingActionsPrompt);
        sb.append(", pendingActionsContext=");
        sb.append(this.pendingActionsContext);
        sb.append(", turnStartedAt=");
        sb.append(this.turnStartedAt);
        sb.append(", reasoning=");
        sb.append(this.reasoning);
        sb.append(", queued=");
        sb.append(this.queued);
        sb.append(", thread=");
        sb.append(this.thread);
        sb.append(", threads=");
        // Lerp.finish receives the builder, the threads list and the closing parenthesis and
        // returns the finished text.
        return Lerp.finish(sb, this.threads, ")");
    }
}
