@file:JvmName("ModifierExt")

package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.Color

/**
 * The dictation bubble's face, DictateLambda's render: DictatePill (SageDictate.kt), whose body is
 * DictatePillContent; the shell its content lambda shows (its captures are its state): the state of the
 * overlay, the rainbow outline's turn in degrees (ShapeIconPainter kind 1) and its brightness while
 * listening (the input level), the accent of the level ring, bar and outline, the icon's scale, and the
 * held time (elapsedTimerCoroutine).
 */
@Composable
fun render(overlay: SageDictateOverlay) {
    val status = overlay.getDictationState()
    val recording = status == VoiceState.LISTENING
    val elapsed = remember { mutableLongStateOf(0L) }
    LaunchedEffect(recording) { elapsedTimerCoroutine(recording, overlay, elapsed) }
    // The outline's sweep turns a third of a circle a second.
    val turn = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(Unit) {
        val start = withFrameNanos { it }
        while (true) {
            withFrameNanos { now -> turn.floatValue = (now - start) / 1.0E9f * 120f % 360f }
        }
    }
    val glow = animateFloatAsState(overlay.dragOffset.floatValue.coerceIn(0f, 1f) * 0.7f, label = "glow")
    val accent = when (status) {
        VoiceState.DONE -> Color(0xFF5AD28A)
        VoiceState.ERROR -> Color(0xFFFF8A8E)
        else -> Color(0xFFE5484D)
    }.value.toLong()
    val textColor = Color.White.value.toLong()
    val iconScale = remember { Animatable(1f) }
    LaunchedEffect(recording) { iconScale.animateTo(if (recording) 1.1f else 1f) }
    DictatePillContent(recording, turn, glow, status, accent, overlay, textColor, iconScale, elapsed)
        .invoke(currentComposer, 0)
}
