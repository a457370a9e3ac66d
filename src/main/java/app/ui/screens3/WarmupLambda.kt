/*
 * Listens for taps on a pointer input scope and hands each tap to one JobLambda built with 1.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chart.JobLambda

internal class WarmupLambda : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(o: PointerInputScope) {
        o.detectTapGestures(onTap = JobLambda(1)::invoke)
    }
}
