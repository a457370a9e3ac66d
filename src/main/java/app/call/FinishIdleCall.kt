/*
 * Closes the call screen if no call was given and none is primary 900 ms later.
 */
package app.call

import global.tar.greatsage.ui.screens.call.CallActivity
import kotlinx.coroutines.delay

suspend fun finishIdleCall(
    call: SageCall?,
    self: CallActivity
) {
    if (call == null) {
        delay(900)
        if (CallManager.getPrimaryCall() == null) self.finish()
    }
}
