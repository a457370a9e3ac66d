/*
 * Saves the owed amount to the store. If the store's returned result parses into a RebuildView, it
 * is published to state. A null parse leaves the previous state unchanged.
 */
package app.mast

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SaveOwedAmountCoroutine(
    private val context: Context,
    private val owed: Double,
    private val state: MutableState<RebuildView?>,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RebuildViewParser.parse(MastStore.setRebuild(context, JSONObject().put("owed", owed)))?.let { state.value = it }
    }
}
