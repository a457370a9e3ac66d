/*
 * Waits for taps and passes each tap offset to a JobLambda built with 1.
 */
package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chart.JobLambda

suspend fun PointerInputScope.refresh() {
    detectTapGestures(onTap = JobLambda(0x1)::invoke)
}
