package rooms

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/**
 * Lost from the first commit; written from its callers (the Pledge room). The state of a room's
 * backdrop: how full the room stands, 0..1, which the room's look sets when new data loads and
 * RoomFrame draws behind the content.
 */
class RoomState(level: Float = 0f) {
    var level by mutableFloatStateOf(level.coerceIn(0f, 1f))
}
