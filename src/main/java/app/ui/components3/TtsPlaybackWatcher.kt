/*
 * Calls vibrateDevice and waits two seconds. Then it waits for SageTTSManager playback to start
 * and end. One second later it passes null to ShellStateHolder.setState.
 */
package app.ui.components3

import android.content.Context
import app.ui.components.DictateScreenKt.vibrateDevice
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun ttsPlaybackWatcher(context: Context) {
    vibrateDevice(context)
    delay(2000L)
    try {
        // Give playback up to three seconds to start, then wait until it stops.
        val deadline = System.currentTimeMillis() + 3000L
        // Checks every 200 ms. If playback never starts, the loop stops at the deadline and the
        // wait below is skipped.
        while (System.currentTimeMillis() < deadline && !SageTTSManager.isPlaying().value) {
            delay(200L)
        }
        if (SageTTSManager.isPlaying().value) {
            SageTTSManager.isPlaying().first { !it }
        }
    } catch (_: Exception) {}
    // Exceptions during the wait are ignored, so this pause and the reset below still run.
    delay(1000L)
    ShellStateHolder.setState(null)
}
