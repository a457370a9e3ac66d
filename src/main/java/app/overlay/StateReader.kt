/*
 * Each call reads or changes the SageOverlayManager at the moment it runs, so results reflect its
 * current state; branches that only act return Unit.
 */
package app.overlay

import androidx.compose.runtime.mutableStateOf
import app.overlay.SageOverlayManager.OverlayState
import app.actions.AssistantState

// Shared body of the overlay manager's small callbacks; the index picks which one runs.
class StateReader(val sageOverlayManager: SageOverlayManager, val i: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (i) {
            // Opens the named preferences file with mode 0, which is private mode.
            0 -> sageOverlayManager.context.getSharedPreferences("tensura_head", 0)
            // Translates overlay state to assistant state; listening in the overlay counts as
            // idle, and recording counts as listening.
            1 -> when (sageOverlayManager.listeningState.value) {
                OverlayState.LISTENING -> AssistantState.IDLE
                OverlayState.RECORDING -> AssistantState.LISTENING
                OverlayState.PROCESSING -> AssistantState.THINKING
                OverlayState.RESPONDING -> AssistantState.SPEAKING
                OverlayState.ERROR -> AssistantState.ERROR
            }
            // Indices 2, 3 and 6 all undock the overlay.
            2, 3, 6 -> {
                sageOverlayManager.setDocked(false)
                Unit
            }
            4 -> sageOverlayManager.dockedState.value
            5 -> {
                sageOverlayManager.onMicPressed()
                Unit
            }
            7 -> {
                val toolLabel = sageOverlayManager.toolLabel.value
                // A non-blank label wins; otherwise it falls back to a status label built from the
                // tool name, or null if there is no name.
                if (toolLabel != null && !toolLabel.isBlank()) {
                    toolLabel
                } else {
                    val toolName = sageOverlayManager.toolName.value
                    if (toolName != null) toolStatusLabel(toolName) else null
                }
            }
            8 -> sageOverlayManager.transcript
            9 -> sageOverlayManager.responseText
            10 -> sageOverlayManager.chunkProgress.value
            // Builds a new state seeded from the stored docked flag, which defaults to true when
            // unset; each call returns a separate object.
            11 -> mutableStateOf(sageOverlayManager.prefs.getBoolean("docked", true))
            12 -> sageOverlayManager.progressFloat.floatValue
            13 -> sageOverlayManager.toolName
            14 -> sageOverlayManager.escalationFlag.value
            15 -> sageOverlayManager.cardContent.value
            16 -> sageOverlayManager.toolSteps.value
            17 -> {
                // Schedules OverlayRunnable case 3 on the main handler 400 ms later instead of
                // running it now.
                sageOverlayManager.mainHandler.postDelayed(OverlayRunnable(sageOverlayManager, 3), 400L)
                Unit
            }
            18 -> {
                sageOverlayManager.setDocked(true)
                sageOverlayManager.onMicPressed()
                Unit
            }
            19 -> {
                sageOverlayManager.setDocked(true)
                Unit
            }
            20 -> {
                sageOverlayManager.dismiss()
                Unit
            }
            21 -> {
                // Toggles recording: stops it if active, otherwise starts it with argument 0.
                if (sageOverlayManager.recordingFlag.value) {
                    sageOverlayManager.stopRecording()
                } else {
                    sageOverlayManager.startRecording(0)
                }
                Unit
            }
            else -> {
                // Every index not matched above flips hands-free mode.
                sageOverlayManager.handsFree.value = !sageOverlayManager.handsFree.value
                Unit
            }
        }
    }
}
