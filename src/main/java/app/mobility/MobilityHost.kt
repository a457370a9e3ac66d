package app.mobility

import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Which mobility duty the mobility room is open for. Used by MobilityRoomKt.MobilityPage, which shows
 * the room while a duty is set and clears it to close the room. Holds null while no duty is open. The
 * holder is MobilityQuests.questFlow, which QuestSelectAction kind 1 fills when a mobility quest's room
 * is opened.
 */
object MobilityHost {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val activeDuty: MutableStateFlow<SystemQuest?> = MobilityQuests.questFlow as MutableStateFlow<SystemQuest?>
}
