package app.ui.components3

import android.content.Context
import app.ui.components.DictateScreenKt.vibrateDevice
import kotlinx.coroutines.delay

/** Calls [vibrateDevice], waits 1.5 s, then resets [ShellStateHolder] to null. */
internal suspend fun StartupDelay(context: Context) {
    vibrateDevice(context)
    delay(1500)
    // This is skipped if the coroutine is cancelled during the 1.5 s wait.
    ShellStateHolder.setState(null)
}
