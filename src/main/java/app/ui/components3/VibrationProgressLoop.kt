/*
 * Plays a short vibration pattern, then fills the progress state from 0 to 1 over three seconds.
 * 300 ms after it reaches 1, it passes null to ShellStateHolder.setState.
 */
package app.ui.components3

import android.content.Context
import android.os.VibrationEffect
import android.os.VibratorManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun vibrationProgressLoop(context: Context, progressState: MutableState<Float>) {
    try {
        // If the service is missing or is not a VibratorManager, the as? cast and the ?. calls
        // skip the vibration. Any exception thrown is ignored, so the progress still runs.
        val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        val vibrator = vibratorManager?.defaultVibrator
        // The waveform lists alternating off and on times, starting with a 0 ms pause. A repeat
        // index of -1 plays it once.
        vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 100, 50, 100, 50, 200), -1))
    } catch (_: Exception) {}

    // Fill the progress over three seconds, updating roughly once per frame.
    val startTime = System.currentTimeMillis()
    // If the state already holds 1 or more, the loop is skipped.
    while (progressState.value < 1f) {
        // At 1500 ms elapsed this writes 0.5. The clamp makes the last write exactly 1, which ends
        // the loop.
        progressState.value = ((System.currentTimeMillis() - startTime).toFloat() / 3000f).coerceIn(0f, 1f)
        delay(16)
    }
    delay(300)
    ShellStateHolder.setState(null)
}
