/*
 * Runs the spark frame step once per display frame for as long as the running flag stays true.
 */
package app.chart

import androidx.compose.runtime.withFrameNanos

suspend fun sparkFrameLoop(system: SparkSystem) {
    while (system.running.value) {
        withFrameNanos(LambdaDispatch(system, 0))
    }
}
