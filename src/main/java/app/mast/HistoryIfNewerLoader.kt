package app.mast

import android.content.Context
import global.tar.greatsage.data.MastStore

internal suspend fun loadHistoryIfNewer(since: Int, force: Boolean, context: Context, lastUpdateState: androidx.compose.runtime.MutableIntState) {
    val last = lastUpdateState.intValue
    // Loads only when since is below the stored value and force is false.
    if (since < last && !force) {
        MastStore.loadHistory(context)
    }
    // Always overwritten, even when nothing loaded.
    lastUpdateState.intValue = since
}
