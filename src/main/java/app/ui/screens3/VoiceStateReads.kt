@file:JvmName("VoiceStateReads")

package app.ui.screens3

import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import app.dashboard.ToolStep

/*
 * The voice screen's snapshot (VoiceState2) under the names the voice composables and the voice
 * page lambda read it by. Each is a field of the snapshot, set there under its own name.
 */

/** The phase of the exchange (the snapshot's chatState). */
val VoiceState2.phase: VoiceState get() = chatState

/** While a reply streams in, the text shown so far (currentDisplayText). */
val VoiceState2.liveText: String get() = currentDisplayText

/** The live text is shown while the reply is streaming (isStreaming). */
val VoiceState2.showLive: Boolean get() = isStreaming

/** The stored reply once it is complete (lastResponse). */
val VoiceState2.replyText: String get() = lastResponse

/** What the user said, as transcribed (lastTranscription). */
val VoiceState2.userText: String get() = lastTranscription

/** Sage's mood for the reply (activeMood). */
val VoiceState2.mood: String? get() = activeMood

/** The tool steps of the reply so far (toolStepLog). */
@Suppress("UNCHECKED_CAST")
val VoiceState2.toolSteps: List<ToolStep> get() = toolStepLog as List<ToolStep>

/** Whether the conversation runs hands-free (handsFreeMode). */
val VoiceState2.handsFree: Boolean get() = handsFreeMode

/** The line shown while Sage is processing (thinkingMessage). */
val VoiceState2.statusText: String? get() = thinkingMessage

/** The tool running now, or null (toolStatusTool). */
val VoiceState2.activeTool: String? get() = toolStatusTool

/** The analysis of how the user spoke, shown under their bubble, or null (speechSummary). */
val VoiceState2.userCaption: String? get() = speechSummary

/**
 * What the user bubble shows beside the user's words: the bubble content ([UserBubbleContent]) shows it
 * as the turn's length (m:ss), so it is the length of the user's turn (activeUserDurationMs); 0
 * leaves the label out.
 */
val VoiceState2.userTimestamp: Long get() = activeUserDurationMs

/** The line under Sage's reply: the label of the tool it is running (toolStatusLabel). */
val VoiceState2.replyCaption: String? get() = toolStatusLabel

/** Sage only echoes, giving no reply of its own (the snapshot's silentTreatment). */
val VoiceState2.echoing: Boolean get() = silentTreatment

/** The route badge of the header (the snapshot's routeName). */
val VoiceState2.badge: String? get() = routeName
