/*
 * Fetches SageCode commands for a query and language into Compose state.
 */
package app.ui.forge

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.code.SageCode
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadCommands(query: String, language: String, outputState: MutableState<List<Any?>>) {
    val result = SageCode.commands(query, language)
    // The whole list is replaced, so readers recompose.
    outputState.value = result
}
