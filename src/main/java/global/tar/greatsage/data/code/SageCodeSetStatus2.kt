package global.tar.greatsage.data.code

import kotlinx.coroutines.delay

suspend fun SageCode.setStatus(sid: String, s: String) {
    // Only "idle" does anything; any other status, such as "busy", returns at once.
    if (s == "idle") {
        // Wait a moment, then re-read the session's queue.
        delay(1500)
        refreshQueue(sid)
    }
}
