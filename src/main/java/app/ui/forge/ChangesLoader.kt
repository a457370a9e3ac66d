/*
 * Loads the changes for one quest and publishes only their paths.
 */
package app.ui.forge

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.code.SageCode

internal class ChangesLoader(questId: String, state: MutableState<List<String>?>) {

    private val questId: String = questId

    private val state: MutableState<List<String>?> = state

    suspend fun run() {
        // The whole list is replaced; if the call throws, the previous list stays.
        state.value = SageCode.changes(questId).map { it.path }
    }
}
