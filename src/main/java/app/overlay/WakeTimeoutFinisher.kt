package app.overlay

import global.tar.greatsage.service.KitsuneWakeActivity
import kotlinx.coroutines.delay

/** Closes the wake activity after 4 minutes. */
class WakeTimeoutFinisher(val activity: KitsuneWakeActivity) {
    suspend fun run() {
        // 240000 ms is 4 minutes; cancelling this coroutine first keeps the activity open.
        delay(240_000L)
        activity.finish()
    }
}
