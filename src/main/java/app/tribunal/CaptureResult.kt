package app.tribunal

import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Which quest the tribunal room is open for. Lost from the first commit; written from its caller
 * (TribunalRoomKt.TribunalPage, which shows the room while a quest is set). Holds null while the
 * room is closed.
 */
object CaptureResult {
    @JvmField
    val activeQuest = MutableStateFlow<SystemQuest?>(null)
}
