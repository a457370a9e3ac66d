/*
 * Builds the trade detail from MastStore's rebuild output, but only when isLoading is false at
 * call time; otherwise detail keeps its value.
 */
package app.mast

import android.content.Context
import androidx.compose.runtime.State
import global.tar.greatsage.data.MastStore

internal suspend fun loadTradeDetails(
    isLoading: State<Boolean>,
    detail: androidx.compose.runtime.MutableState<RebuildView?>,
    context: Context
) {
    if (!isLoading.value) {
        val json = MastStore.rebuild(context)
        detail.value = RebuildViewParser.parse(json)
    }
}
