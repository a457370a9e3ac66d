/*
 * Records in the store that the story was seen. It then publishes a new RebuildView so the UI
 * updates without reparsing.
 */
package app.mast

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class MarkStorySeenCoroutine(
    private val context: Context,
    private val data: RebuildView,
    private val state: MutableState<RebuildView?>,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MastStore.setRebuild(context, JSONObject().put("storySeen", true))
        // The third argument is forced to true and every other field is copied from data. The
        // store's return value is ignored.
        state.value = RebuildView(data.worst, data.entry, true, data.friends, data.local, data.mx, data.wins, data.mn, data.seen, data.saves)
    }
}
