/*
 * Computes a file patch from the held source text and stores it as the result.
 */
package app.ui.forge

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.code.SageCode

internal class FilePatchTask(
    private val sourceState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val path: String,
) {

    suspend fun run() {
        // A null source returns at once and leaves the result as it was.
        val patch = sourceState.value ?: return
        // Blanked first so readers see an empty result, not the stale one, while the patch call
        // suspends.
        resultState.value = ""
        resultState.value = SageCode.filePatch(path, patch)
    }
}
