/*
 * Supplies the CompositionLocal that tells whether sparks are enabled, plus a composable that
 * remembers a SparkSystem. After each composition it pushes the latest progress into that system,
 * and it runs the frame loop keyed on the running flag. In inspection mode neither effect is
 * started, so the system is never stepped.
 */
package app.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode

object SparkComposables {
    @JvmField val LocalSparksEnabled = staticCompositionLocalOf(StateInitializer(4))

    @JvmStatic
    @Composable
    fun rememberSparks(progress: Float): SparkSystem {
        val enabled = LocalSparksEnabled.current as Boolean
        val reduceMotion = LocalInspectionMode.current
        // remember has no keys, so the enabled value read on first composition stays fixed for
        // this system.
        val system = remember { SparkSystem(enabled) }
        val animatableProgress = remember { mutableStateOf(progress) }
        if (!reduceMotion) {
            SideEffect(ProgressTicker(progress, system, animatableProgress))
            val running = system.running.value
            // The effect restarts whenever running flips; when it becomes false, the loop sees
            // that and ends.
            LaunchedEffect(running) { sparkFrameLoop(system) }
        }
        return system
    }
}
