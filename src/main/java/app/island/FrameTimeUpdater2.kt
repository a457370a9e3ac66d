package app.island

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameMillis

// Writes every frame's time into frameMillis for as long as active is set.
internal suspend fun FrameTimeUpdater2(active: Boolean, frameMillis: MutableLongState) {
    while (active) {
        // withFrameMillis suspends until the next frame, so this loop writes once per frame.
        withFrameMillis { frameMillis.longValue = it }
    }
}
