/*
 * Runs Island for at most four seconds, then finishes the pending broadcast result in every case,
 * including timeout or failure.
 */
package app.overlay

import android.content.BroadcastReceiver
import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

suspend fun DelayedFinishJob(context: Context, pendingResult: BroadcastReceiver.PendingResult) {
    try {
        withTimeoutOrNull(4000L) { Island(context) }
    } finally {
        runCatching { pendingResult.finish() }
    }
}
