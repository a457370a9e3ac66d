@file:JvmName("ModifierExt")

package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The dictation bubble's face, DictateLambda's render (lost from the first commit; written from
 * its caller and the overlay's states): a 56 dp round button, a microphone at rest, the held
 * seconds with a ring that follows the input level while listening, a spinner while the clip is
 * sent, and the last message (Typed, Copied, Too short ...) when done or failed.
 */
@Composable
fun render(overlay: SageDictateOverlay) {
    val state = overlay.getDictationState()
    val listening = state == VoiceState.LISTENING
    val elapsed = remember { mutableLongStateOf(0L) }
    LaunchedEffect(listening) { elapsedTimerCoroutine(listening, overlay, elapsed) }
    val fill = when (state) {
        VoiceState.LISTENING -> Color(0xFFE5484D)
        VoiceState.ERROR -> Color(0xFF6B3A3A)
        else -> Color(0xE6202124)
    }
    val level = overlay.dragOffset.floatValue.coerceIn(0f, 1f)
    Box(
        Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(fill)
            .border((if (listening) 2f + 4f * level else 1f).dp, Color.White.copy(alpha = 0.6f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            VoiceState.LISTENING -> Text("${elapsed.longValue / 1000}s", color = Color.White, fontSize = 13.sp)
            VoiceState.THINKING -> CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
            VoiceState.DONE -> Icon(Icons.Filled.Check, contentDescription = overlay.lastText.value, tint = Color.White)
            VoiceState.ERROR -> Text(overlay.lastText.value, color = Color.White, fontSize = 9.sp, maxLines = 2)
            else -> Icon(Icons.Filled.Mic, contentDescription = "Dictate", tint = Color.White)
        }
    }
}
