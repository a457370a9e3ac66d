/*
 * Refreshes MastStore at once, then every 5 seconds, until cancelled.
 */
package app.mast

import android.content.Context
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.delay

internal suspend fun refreshPeriodically(context: Context) {
    while (true) {
        MastStore.refresh(context)
        delay(5_000)
    }
}
