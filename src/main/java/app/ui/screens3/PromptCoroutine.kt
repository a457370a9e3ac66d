/*
 * Installs a tap detector on the pointer scope that hands each tap to JobLambda(1).
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

public suspend fun promptCoroutine(layout: PointerInputScope) {
    val job = app.chart.JobLambda(1)
    layout.detectTapGestures(onTap = job::invoke)
}
