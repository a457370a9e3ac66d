package app.island

import android.view.View
import app.actions.AssistantState

/**
 * The voice island's view of the overlay manager: ten readers of its state, in the order
 * SageOverlayManager.initialize() hands them (that file calls this class DockTierRules). The island
 * bodies (VoiceStateContent, IslandContentLambda2, VoiceStatus, VoiceColorProvider, TaggedAction 1,
 * FlowBodyKt.voiceOrb, ActionRunner 18) read it under the names below; which reader each name means
 * is read from its use:
 * - stateSupplier / stateProvider / stateSource, state(): the listening state, as the assistant
 *   state the island draws (the manager's LISTENING waits for a tap: IDLE; RECORDING: LISTENING;
 *   PROCESSING: THINKING; RESPONDING: SPEAKING; ERROR: ERROR).
 * - levelSupplier: the progress float (0..1), the level the wave and the orb's scale follow.
 * - textSupplier / textSource / detailText, text(): the response text, the only text reader.
 * - busyFlag, showTextSupplier, useColor(): the tool-active flag (a running tool turns
 *   "Speaking" into "Working", shows its detail and tints the thinking orb).
 * - recording, handsFree, toolSteps, chunkProgress, escalationFlag, bubble: kept under their
 *   own names.
 */
class RuleCheck(
    @JvmField val recording: () -> Boolean,
    @JvmField val handsFree: () -> Boolean,
    toolActive: () -> Boolean,
    listeningState: () -> Enum<*>,
    @JvmField val toolSteps: () -> List<IslandStep>,
    @JvmField val chunkProgress: () -> Int,
    @JvmField val escalationFlag: () -> Boolean,
    progress: () -> Float,
    responseText: () -> String?,
    @JvmField val bubble: () -> View?,
) {
    @JvmField val stateSupplier: () -> AssistantState = { assistantState(listeningState()) }
    @JvmField val stateProvider: () -> AssistantState = stateSupplier
    @JvmField val stateSource: () -> AssistantState = stateSupplier
    @JvmField val levelSupplier: () -> Float = progress
    @JvmField val textSupplier: () -> String? = responseText
    @JvmField val textSource: () -> String? = responseText
    @JvmField val detailText: () -> String? = responseText
    @JvmField val busyFlag: () -> Boolean = toolActive
    @JvmField val showTextSupplier: () -> Boolean = toolActive

    fun state(): AssistantState = stateSupplier()

    fun text(): String? = textSupplier()

    fun useColor(): Boolean = showTextSupplier()

    private fun assistantState(overlayState: Enum<*>): AssistantState = when (overlayState.name) {
        "LISTENING" -> AssistantState.IDLE
        "RECORDING" -> AssistantState.LISTENING
        "PROCESSING" -> AssistantState.THINKING
        "RESPONDING" -> AssistantState.SPEAKING
        else -> AssistantState.ERROR
    }
}
