/*
 * Holds one immutable snapshot of a voice chat screen. It covers the chat state, the last
 * transcription and reply, the list of past turns, timings and mood for the active turn, tool
 * progress text and log, pending and chosen actions, mode flags, route and study details, and a
 * speech summary. Updates go through copy$default, where each bit of the mask, from 0x1 for
 * chatState up to 0x800000 for speechSummary, keeps a field from the old snapshot instead of the
 * argument. equals and hashCode cover all 24 fields, so snapshots that differ in any field are
 * unequal.
 */
package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceState2 {
    /**
     * Compared by reference with == in equals, unlike the other reference fields.
     */
    public final VoiceState chatState;
    public final String activeMood;
    /**
     * Stored unchecked. equals compares it with ==, and hashCode uses Long.hashCode.
     */
    public final long activeThinkingMs;
    public final long activeUserDurationMs;
    public final String currentDisplayText;
    public final String errorMessage;
    public final boolean isStreaming;
    public final String lastResponse;
    public final String lastTranscription;
    public final boolean handsFreeMode;
    public final String thinkingMessage;
    public final String toolStatusDetail;
    public final String toolStatusLabel;
    public final String toolStatusTool;
    public final List toolStepLog;
    public final List turns;
    /**
     * Added to hashCode as its raw int value.
     */
    public final int spokenWords;
    /**
     * May be null, unlike toolStepLog, which the constructor requires.
     */
    public final List pendingActions;
    public final String chosenAction;
    public final boolean silentTreatment;
    /**
     * routeId, routeName and studyContext are the only fields for which copy$default takes no
     * argument. A copy keeps them only when bits 0x100000, 0x200000 and 0x400000 are set.
     */
    public final String routeId;
    public final String routeName;
    public final String studyContext;
    public final String speechSummary;
    
    /**
     * Seven references are checked for null: chatState, lastTranscription, lastResponse, turns,
     * thinkingMessage, currentDisplayText and toolStepLog. The rest, including errorMessage,
     * pendingActions, chosenAction and the route fields, may be null.
     */
    public VoiceState2(final VoiceState chatState, final String lastTranscription, final String lastResponse, final String errorMessage, final List turns, final long activeUserDurationMs, final long activeThinkingMs, final String activeMood, final String thinkingMessage, final String currentDisplayText, final boolean isStreaming, final int spokenWords, final String toolStatusTool, final String toolStatusLabel, final String toolStatusDetail, final List toolStepLog, final List pendingActions, final String chosenAction, final boolean handsFreeMode, final boolean silentTreatment, final String routeId, final String routeName, final String studyContext, final String speechSummary) {
        Intrinsics.checkNotNullParameter((Object)chatState, "chatState");
        Intrinsics.checkNotNullParameter((Object)lastTranscription, "lastTranscription");
        Intrinsics.checkNotNullParameter((Object)lastResponse, "lastResponse");
        Intrinsics.checkNotNullParameter((Object)turns, "turns");
        Intrinsics.checkNotNullParameter((Object)thinkingMessage, "thinkingMessage");
        Intrinsics.checkNotNullParameter((Object)currentDisplayText, "currentDisplayText");
        Intrinsics.checkNotNullParameter((Object)toolStepLog, "toolStepLog");
        this.chatState = chatState;
        this.lastTranscription = lastTranscription;
        this.lastResponse = lastResponse;
        this.errorMessage = errorMessage;
        this.turns = turns;
        this.activeUserDurationMs = activeUserDurationMs;
        this.activeThinkingMs = activeThinkingMs;
        this.activeMood = activeMood;
        this.thinkingMessage = thinkingMessage;
        this.currentDisplayText = currentDisplayText;
        this.isStreaming = isStreaming;
        this.spokenWords = spokenWords;
        this.toolStatusTool = toolStatusTool;
        this.toolStatusLabel = toolStatusLabel;
        this.toolStatusDetail = toolStatusDetail;
        this.toolStepLog = toolStepLog;
        this.pendingActions = pendingActions;
        this.chosenAction = chosenAction;
        this.handsFreeMode = handsFreeMode;
        this.silentTreatment = silentTreatment;
        this.routeId = routeId;
        this.routeName = routeName;
        this.studyContext = studyContext;
        this.speechSummary = speechSummary;
    }
    
    // Each set bit in n takes that field from voiceState2; routeId, routeName and studyContext otherwise become null.
    public static VoiceState2 copy$default(final VoiceState2 voiceState2, VoiceState chatState, String lastTranscription, String lastResponse, String errorMessage, List turns, long activeUserDurationMs, long activeThinkingMs, String activeMood, String thinkingMessage, String currentDisplayText, boolean isStreaming, int spokenWords, String toolStatusTool, String toolStatusLabel, String toolStatusDetail, List toolStepLog, List pendingActions, String chosenAction, boolean handsFreeMode, boolean silentTreatment, String speechSummary, int n) {
        // Example: to change only isStreaming, pass n = 0xFFFBFF, which is all 24 bits with 0x400
        // cleared. Every other field, including the route fields, then comes from voiceState2, and
        // only the isStreaming argument is used.
        if ((n & 0x1) != 0x0) {
            chatState = voiceState2.chatState;
        }
        if ((n & 0x2) != 0x0) {
            lastTranscription = voiceState2.lastTranscription;
        }
        if ((n & 0x4) != 0x0) {
            lastResponse = voiceState2.lastResponse;
        }
        if ((n & 0x8) != 0x0) {
            errorMessage = voiceState2.errorMessage;
        }
        if ((n & 0x10) != 0x0) {
            turns = voiceState2.turns;
        }
        if ((n & 0x20) != 0x0) {
            activeUserDurationMs = voiceState2.activeUserDurationMs;
        }
        if ((n & 0x40) != 0x0) {
            activeThinkingMs = voiceState2.activeThinkingMs;
        }
        if ((n & 0x80) != 0x0) {
            activeMood = voiceState2.activeMood;
        }
        if ((n & 0x100) != 0x0) {
            thinkingMessage = voiceState2.thinkingMessage;
        }
        if ((n & 0x200) != 0x0) {
            currentDisplayText = voiceState2.currentDisplayText;
        }
        if ((n & 0x400) != 0x0) {
            isStreaming = voiceState2.isStreaming;
        }
        if ((n & 0x800) != 0x0) {
            spokenWords = voiceState2.spokenWords;
        }
        if ((n & 0x1000) != 0x0) {
            toolStatusTool = voiceState2.toolStatusTool;
        }
        if ((n & 0x2000) != 0x0) {
            toolStatusLabel = voiceState2.toolStatusLabel;
        }
        if ((n & 0x4000) != 0x0) {
            toolStatusDetail = voiceState2.toolStatusDetail;
        }
        if ((n & 0x8000) != 0x0) {
            toolStepLog = voiceState2.toolStepLog;
        }
        if ((n & 0x10000) != 0x0) {
            pendingActions = voiceState2.pendingActions;
        }
        if ((n & 0x20000) != 0x0) {
            chosenAction = voiceState2.chosenAction;
        }
        if ((n & 0x40000) != 0x0) {
            handsFreeMode = voiceState2.handsFreeMode;
        }
        if ((n & 0x80000) != 0x0) {
            silentTreatment = voiceState2.silentTreatment;
        }
        // These three have no argument, so when their bit is clear the copy gets null rather than
        // a caller value. Any mask that leaves out the 0x700000 bits drops the route and study
        // details.
        final String routeId = (n & 0x100000) != 0x0 ? voiceState2.routeId : null;
        final String routeName = (n & 0x200000) != 0x0 ? voiceState2.routeName : null;
        final String studyContext = (n & 0x400000) != 0x0 ? voiceState2.studyContext : null;
        if ((n & 0x800000) != 0x0) {
            speechSummary = voiceState2.speechSummary;
        }
        // The null checks run after the mask is applied. A null argument is therefore accepted
        // when its bit is set and the old non-null value takes its place.
        Intrinsics.checkNotNullParameter((Object)chatState, "chatState");
        Intrinsics.checkNotNullParameter((Object)lastTranscription, "lastTranscription");
        Intrinsics.checkNotNullParameter((Object)lastResponse, "lastResponse");
        Intrinsics.checkNotNullParameter((Object)turns, "turns");
        Intrinsics.checkNotNullParameter((Object)thinkingMessage, "thinkingMessage");
        Intrinsics.checkNotNullParameter((Object)currentDisplayText, "currentDisplayText");
        Intrinsics.checkNotNullParameter((Object)toolStepLog, "toolStepLog");
        // The order here differs from copy$default's parameter order: routeId, routeName and
        // studyContext sit between silentTreatment and speechSummary.
        return new VoiceState2(chatState, lastTranscription, lastResponse, errorMessage, turns, activeUserDurationMs, activeThinkingMs, activeMood, thinkingMessage, currentDisplayText, isStreaming, spokenWords, toolStatusTool, toolStatusLabel, toolStatusDetail, toolStepLog, pendingActions, chosenAction, handsFreeMode, silentTreatment, routeId, routeName, studyContext, speechSummary);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceState2)) {
            return false;
        }
        final VoiceState2 other2 = (VoiceState2)other;
        // chatState is compared with ==, and every other reference field goes through
        // Intrinsics.areEqual, which treats two nulls as equal. Longs, ints and booleans are
        // compared directly.
        return this.chatState == other2.chatState && Intrinsics.areEqual((Object)this.lastTranscription, (Object)other2.lastTranscription) && Intrinsics.areEqual((Object)this.lastResponse, (Object)other2.lastResponse) && Intrinsics.areEqual((Object)this.errorMessage, (Object)other2.errorMessage) && Intrinsics.areEqual((Object)this.turns, (Object)other2.turns) && this.activeUserDurationMs == other2.activeUserDurationMs && this.activeThinkingMs == other2.activeThinkingMs && Intrinsics.areEqual((Object)this.activeMood, (Object)other2.activeMood) && Intrinsics.areEqual((Object)this.thinkingMessage, (Object)other2.thinkingMessage) && Intrinsics.areEqual((Object)this.currentDisplayText, (Object)other2.currentDisplayText) && this.isStreaming == other2.isStreaming && this.spokenWords == other2.spokenWords && Intrinsics.areEqual((Object)this.toolStatusTool, (Object)other2.toolStatusTool) && Intrinsics.areEqual((Object)this.toolStatusLabel, (Object)other2.toolStatusLabel) && Intrinsics.areEqual((Object)this.toolStatusDetail, (Object)other2.toolStatusDetail) && Intrinsics.areEqual((Object)this.toolStepLog, (Object)other2.toolStepLog) && Intrinsics.areEqual((Object)this.pendingActions, (Object)other2.pendingActions) && Intrinsics.areEqual((Object)this.chosenAction, (Object)other2.chosenAction) && this.handsFreeMode == other2.handsFreeMode && this.silentTreatment == other2.silentTreatment && Intrinsics.areEqual((Object)this.routeId, (Object)other2.routeId) && Intrinsics.areEqual((Object)this.routeName, (Object)other2.routeName) && Intrinsics.areEqual((Object)this.studyContext, (Object)other2.studyContext) && Intrinsics.areEqual((Object)this.speechSummary, (Object)other2.speechSummary);
    }

    @Override
    public int hashCode() {
        // Builds the hash in constructor order with multiplier 31, in several stages. Each
        // nullable field adds 0 when null, and the fields the constructor requires are hashed
        // directly.
        int n = (((this.chatState.hashCode() * 31 + this.lastTranscription.hashCode()) * 31 + this.lastResponse.hashCode()) * 31 + ((this.errorMessage == null) ? 0 : this.errorMessage.hashCode())) * 31 + this.turns.hashCode();
        n = (n * 31 + Long.hashCode(this.activeUserDurationMs)) * 31 + Long.hashCode(this.activeThinkingMs);
        final String activeMood = this.activeMood;
        int hashCode;
        if (activeMood == null) {
            hashCode = 0;
        }
        else {
            hashCode = activeMood.hashCode();
        }
        n = ((((((n * 31 + hashCode) * 31 + this.thinkingMessage.hashCode()) * 31 + this.currentDisplayText.hashCode()) * 31 + Boolean.hashCode(this.isStreaming)) * 31 + this.spokenWords) * 31 + ((this.toolStatusTool == null) ? 0 : this.toolStatusTool.hashCode())) * 31 + ((this.toolStatusLabel == null) ? 0 : this.toolStatusLabel.hashCode());
        final String toolStatusDetail = this.toolStatusDetail;
        int hashCode2;
        if (toolStatusDetail == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = toolStatusDetail.hashCode();
        }
        // hashCode2 is reused. It holds toolStatusDetail's hash here and is overwritten with
        // speechSummary's hash before the final sum.
        final int n2 = (((((n * 31 + hashCode2) * 31 + this.toolStepLog.hashCode()) * 31 + ((this.pendingActions == null) ? 0 : this.pendingActions.hashCode())) * 31 + ((this.chosenAction == null) ? 0 : this.chosenAction.hashCode())) * 31 + Boolean.hashCode(this.handsFreeMode)) * 31 + Boolean.hashCode(this.silentTreatment);
        int hashCode3;
        if (this.routeId == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = this.routeId.hashCode();
        }
        // The trailing multiply by 31 leaves room for speechSummary's hash, which the return adds.
        final int n3 = (((n2 * 31 + hashCode3) * 31 + ((this.routeName == null) ? 0 : this.routeName.hashCode())) * 31 + ((this.studyContext == null) ? 0 : this.studyContext.hashCode())) * 31;
        final String speechSummary = this.speechSummary;
        if (speechSummary == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = speechSummary.hashCode();
        }
        return n3 + hashCode2;
    }
    
    @Override
    public String toString() {
        // The label printed is VoiceState, not the class name. It is followed by all 24 fields in
        // constructor order.
        final StringBuilder sb = new StringBuilder("VoiceState(chatState=");
        sb.append(this.chatState);
        sb.append(", lastTranscription=");
        sb.append(this.lastTranscription);
        sb.append(", lastResponse=");
        sb.append(this.lastResponse);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", turns=");
        sb.append(this.turns);
        sb.append(", activeUserDurationMs=");
        sb.append(this.activeUserDurationMs);
        sb.append(", activeThinkingMs=");
        sb.append(this.activeThinkingMs);
        sb.append(", activeMood=");
        sb.append(this.activeMood);
        sb.append(", thinkingMessage=");
        sb.append(this.thinkingMessage);
        sb.append(", currentDisplayText=");
        sb.append(this.currentDisplayText);
        sb.append(", isStreaming=");
        sb.append(this.isStreaming);
        sb.append(", spokenWords=");
        sb.append(this.spokenWords);
        sb.append(", toolStatusTool=");
        sb.append(this.toolStatusTool);
        sb.append(", toolStatusLabel=");
        sb.append(this.toolStatusLabel);
        sb.append(", toolStatusDetail=");
        sb.append(this.toolStatusDetail);
        sb.append(", toolStepLog=");
        sb.append(this.toolStepLog);
        sb.append(", pendingActions=");
        sb.append(this.pendingActions);
        sb.append(", chosenAction=");
        sb.append(this.chosenAction);
        sb.append(", handsFreeMode=");
        sb.append(this.handsFreeMode);
        sb.append(", silentTreatment=");
        sb.append(this.silentTreatment);
        sb.append(", routeId=");
        sb.append(this.routeId);
        sb.append(", routeName=");
        sb.append(this.routeName);
        sb.append(", studyContext=");
        sb.append(this.studyContext);
        sb.append(", speechSummary=");
        sb.append(this.speechSummary);
        sb.append(")");
        return sb.toString();
    }
}
