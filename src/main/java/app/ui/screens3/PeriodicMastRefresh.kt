package app.ui.screens3

import android.content.Context
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.delay

/** Refreshes the mast store every minute, without end. */
internal suspend fun periodicMastRefresh(context: Context) {
    // Only cancellation of the calling coroutine, raised at delay, ends this loop.
    while (true) {
        MastStore.refresh(context)
        delay(60_000)
    }
}
