package app.code.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos

/**
 * Lost from the first commit; written from its caller (CodeParts.kt's DitherField, which starts it once in a
 * LaunchedEffect and draws its field from [phase] read as nanoseconds): writes every frame's time into [phase]
 * until the effect is cancelled.
 */
suspend fun AnimationLoop(phase: MutableLongState) {
    while (true) {
        withFrameNanos { phase.longValue = it }
    }
}
