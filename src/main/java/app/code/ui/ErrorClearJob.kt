/*
 * Waits four seconds, then calls SageCode.clearError; cancelling the coroutine sooner skips the
 * clear.
 */
package app.code.ui

import global.tar.greatsage.data.code.SageCode
import kotlinx.coroutines.delay

class ErrorClearJob {
    class ErrorClearJob {
        suspend fun run() {
            delay(4000)
            SageCode.clearError()
        }
    }
}
