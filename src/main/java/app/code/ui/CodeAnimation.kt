package app.code.ui

import androidx.compose.runtime.MutableLongState

/**
 * Used by CodeParts.kt's DitherField, which starts it once in a LaunchedEffect and draws its field from [phase]
 * read as nanoseconds: writes every frame's time since the loop started into [phase] until the effect is
 * cancelled.
 */
suspend fun AnimationLoop(phase: MutableLongState) {
    // Loop (FrameTimeLoop): the nanoseconds since the loop started, as the field's drawing reads them
    // (its elapsedTime).
    FrameTimeLoop.FrameTimeLoop(phase).run()
}
