/*
 * Reloads the history from MastStore at once, then every minute, until cancelled.
 */
package app.mast

import android.content.Context
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.delay

internal suspend fun refreshHistoryPeriodically(context: Context) {
    while (true) {
        MastStore.loadHistory(context)
        delay(60_000)
    }
}
