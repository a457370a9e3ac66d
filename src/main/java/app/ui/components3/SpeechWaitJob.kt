package app.ui.components3

import android.content.Context
import app.ui.components.DictateScreenKt.vibrateDevice
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

// ── Speech Waiter ─────────────────────────────────────────────────────────

/**
 * Waits until Sage has stopped speaking, then dismisses the shell.
 *
 * Vibrates the device, waits for speech to start, then waits for speech to
 * finish before clearing the shell state.
 */
suspend fun speechWaitJob(context: Context) {
    vibrateDevice(context)
    // A fixed 2 s passes before checking for speech.
    delay(2000L)

    try {
        // Wait briefly for speech to start
        val startupDeadline = System.currentTimeMillis() + 3000L
        // Polls every 200 ms for up to 3 s. If speech never starts, the wait below is skipped.
        while (System.currentTimeMillis() < startupDeadline && !SageTTSManager.isPlaying().value) {
            delay(200L)
        }

        // Block until speech finishes
        if (SageTTSManager.isPlaying().value) {
            // Suspends until isPlaying emits false.
            SageTTSManager.isPlaying().first { !it }
        }
    } catch (_: Exception) { /* ignored */ }

    // Short pause before clearing the shell
    delay(1200L)

    // Runs at least 3.2 s after the call, even when no speech plays.
    ShellStateHolder.setState(null)
}
