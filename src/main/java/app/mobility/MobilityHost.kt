package app.mobility

import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Which mobility duty the mobility room is open for. Lost from the first commit; written from its
 * caller (MobilityRoomKt.MobilityPage, which shows the room while a duty is set and clears it to close
 * the room). Holds null while no duty is open.
 */
object MobilityHost {
    @JvmField
    val activeDuty = MutableStateFlow<SystemQuest?>(null)
}
