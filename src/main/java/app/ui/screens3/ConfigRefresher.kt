/*
 * Fetches the config from EngineRequestJob on the IO dispatcher, but only when no config argument
 * was given. Each non-null result goes into loadedConfig and clears configError; a null result
 * sets configError.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject as c_2

internal suspend fun ConfigRefresher(
    config: c_2?,
    context: Context,
    loadedConfig: MutableState<c_2?>,
    configError: MutableState<Boolean>,
) {
    // Re-fetch every 15 seconds while no config was passed in
    while (config == null) {
        val fetched = withContext(Dispatchers.IO) { EngineRequestJob(context, null).invokeSuspend(Unit) as c_2? }
        if (fetched != null) {
            loadedConfig.value = fetched
            configError.value = false
        } else {
            // A failed fetch keeps the previously loaded config and changes only the error flag.
            configError.value = true
        }
        // config never changes inside this call, so the loop stops only when the coroutine is
        // cancelled.
        delay(15_000)
    }
}
