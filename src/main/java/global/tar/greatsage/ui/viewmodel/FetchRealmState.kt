/*
 * Fetches realm state off the main thread and passes the raw body to onResult, or null when the
 * call throws.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchRealmState(
    onResult: (String?) -> Unit,
    model: SystemViewModel
) {
    val raw = try {
        withContext(Dispatchers.IO) {
            fetchRealmStateRaw(model)
        }
    } catch (_: Exception) {
        null
    }
    onResult(raw)
}
