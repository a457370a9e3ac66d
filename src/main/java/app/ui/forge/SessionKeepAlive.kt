/*
 * Reopens a SageCode session every three seconds while a token is given.
 */
package app.ui.forge

import global.tar.greatsage.data.code.SageCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.sessionKeepAlive(token: String?, endpoint: String, cancelled: Boolean) {
    // Both conditions are fixed parameters, so once running only coroutine cancellation ends it.
    while (token != null && !cancelled) {
        SageCode.openSession(endpoint, token)
        delay(3000L)
    }
}
