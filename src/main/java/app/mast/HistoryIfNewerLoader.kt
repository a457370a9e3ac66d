package app.mast

import android.content.Context
import global.tar.greatsage.data.MastStore

internal suspend fun loadHistoryIfNewer(since: Int, force: Boolean, context: Context, lastUpdateState: androidx.compose.runtime.MutableIntState) {
    val last = lastUpdateState.intValue
    // Loads only when since is above the stored value or force is true.
    if (since > last || force) {
        MastStore.loadHistory(context)
        // Updated only after a load, and never moved backward.
        lastUpdateState.intValue = maxOf(last, since)
    }
}
