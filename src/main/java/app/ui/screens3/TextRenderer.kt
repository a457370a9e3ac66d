package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import global.tar.greatsage.data.SystemQuest

/**
 * Holds the quest handed on by QuestSelectAction's kind 6 (beside the other quest holders its kinds
 * 0-3 fill: EvidenceJson.state, MobilityQuests.questFlow, SurfaceRules.flow, BlockRules.flow);
 * questStartHandler clears it before the away clock starts. Null while no quest is held.
 */
object TextRenderer {
    @JvmField
    val currentQuest: MutableState<SystemQuest?> = mutableStateOf(null)
}
