package app.ui.screens3

import androidx.compose.runtime.ProduceStateScope
import app.scene3.GlassRegistry
import kotlinx.coroutines.delay

internal suspend fun ProduceStateScope<Float>.pollLuminanceThreshold() {
    // This polls once per second and ends only when the producing coroutine is cancelled.
    while (true) {
        // A null state skips this tick and keeps the last value.
        GlassRegistry.getCurrentState()?.let { value = it.LuminanceThreshold.floatValue }
        delay(1000L)
    }
}
