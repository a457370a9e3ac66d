/*
 * Parses MastStore.rebuild into state and sets loaded only when the parsed view is non-null and
 * its caught flag is false.
 */
package app.mast

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MastStore

suspend fun loadTradeState(
    context: Context,
    state: MutableState<RebuildView?>,
    loaded: MutableState<Boolean>,
) {
    state.value = RebuildViewParser.parse(
        MastStore.rebuild(context)
    )
    if (state.value?.caught == false) {
        loaded.value = true
    }
}
