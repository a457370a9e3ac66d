/*
 * Maps an integer kind, fixed at construction, to one small action, so a single class can stand in
 * for many no-argument lambdas. Some kinds clear or reset shared state held by the call, chat,
 * meeting, island and mobility objects and return Unit. Others build new state holders or scenes,
 * or compute a float for an animation. Kinds without a branch, such as 27 or a negative value,
 * return JsonValues.empty.
 */
package app.ui.screens3

import androidx.compose.runtime.mutableStateOf
import app.island.IslandManager
import app.call.CallIsland
import app.call.CallManager
import app.code.ui.ChatState
import app.json2.JsonValues
import app.meetings.MeetingIsland
import app.meetings.MeetingUiState
import app.meetings.RecordingController
import app.mobility.MobilityQuests
import app.math.UiUtilsKt.coerceInFloat
import app.scene2.BackdropScene
import app.scene2.VillageScene
import global.tar.greatsage.data.code.SageCode
import quest.clock.BlockRules

/**
 * Small no-argument actions and factories shared by several screens; [kind] picks which one runs.
 */
internal class ActionDispatcher(
    private val kind: Int
) : () -> Any? {
    /**
     * Callers receive Any? and must cast it to what their kind yields; Unit marks a pure side
     * effect.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(false)
        1 -> Unit
        2 -> {
            IslandManager.currentId.value = null
            Unit
        }
        // While recording, the ring scale is damped to 80 percent, so a scale of 1.0 gives 0.8;
        // otherwise the value is a fixed 0.3.
        3 -> if (RecordingController.recordingActive.value == true) CallIsland.getRingScale() * 0.8f else 0.3f
        4 -> {
            val service = CallManager.callService
            // With no call service nothing opens, yet Unit is still returned.
            if (service != null) {
                CallManager.openCallScreen(service)
            }
            Unit
        }
        5 -> CallIsland.getRingScale()
        6 -> CallIsland.getRingScale()
        7 -> {
            CallManager.findCall(null)?.disconnect()
            Unit
        }
        8 -> {
            CallManager.endedFlag.value = false
            CallManager.pendingNumber.value = null
            Unit
        }
        9 -> null
        10 -> {
            ChatState.showDetails.value = false
            Unit
        }
        11 -> {
            ChatState.showMenu.value = false
            Unit
        }
        12 -> {
            ChatState.selected.value = null
            Unit
        }
        13 -> {
            SageCode.clearError()
            Unit
        }
        14 -> false
        15 -> Unit
        16 -> mutableStateOf("")
        17 -> BackdropScene()
        18 -> VillageScene().apply {
            lastUpdate = -99.0
            scroll = 108.0
        }
        19 -> false
        20 -> mutableStateOf(false)
        21 -> 0.4f
        22 -> {
            MeetingUiState.selectedItem.value = null
            // Bumping tickCount changes a value even when selectedItem was already null.
            MeetingUiState.tickCount.intValue = MeetingUiState.tickCount.intValue + 1
            Unit
        }
        23 -> {
            var level = 0f
            if (RecordingController.recordingActive.value == true) {
                // The audio level is amplified six times and clamped to 0..1, so 0.1 gives 0.6 and
                // 0.25 or more gives 1.0.
                level = coerceInFloat((RecordingController.audioLevel.value as Number).toFloat() * 6f, 0f, 1f)
            } else if (System.currentTimeMillis() - MeetingIsland.lastChangeMillis.longValue < 9000L) {
                // Recent activity keeps a half-strength glow for a while after recording stops
                level = 0.5f
            }
            level
        }
        24 -> {
            MeetingUiState.selectedItem.value = null
            MeetingUiState.tickCount.intValue = MeetingUiState.tickCount.intValue + 1
            Unit
        }
        25 -> {
            MobilityQuests.questFlow.value = null
            Unit
        }
        26 -> Unit
        28 -> {
            BlockRules.refresh()
            Unit
        }
        else -> JsonValues.empty
    }
}
