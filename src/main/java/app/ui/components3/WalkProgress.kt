/*
 * Builds a coroutine body that, every frame until cancelled, writes the frame time minus its
 * starting System.nanoTime into elapsedNanos.
 */
package app.ui.components3

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

fun WalkProgress(elapsedNanos: MutableLongState): suspend CoroutineScope.() -> Unit = {
    val startNanos = System.nanoTime()
    while (true) {
        withFrameNanos { now ->
            elapsedNanos.longValue = now - startNanos
        }
    }
}
