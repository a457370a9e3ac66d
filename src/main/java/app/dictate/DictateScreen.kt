@file:JvmName("DictateScreenKt")

package app.dictate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.overlay.VoiceState
import app.overlay.SageDictateOverlay

/**
 * The dictation overlay's panel (used by its compiled restart call): the dictation's state, the
 * last text it pasted, and one button that starts listening or, while listening, stops and
 * transcribes (none while the overlay is busy).
 */
@Composable
fun DictatePanel(overlay: SageDictateOverlay) {
    val state = overlay.getDictationState()
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            when (state) {
                VoiceState.LISTENING -> "Listening…"
                VoiceState.THINKING -> "Transcribing…"
                VoiceState.ERROR -> "Dictation failed"
                else -> "Dictate"
            },
            fontSize = 14.sp,
        )
        overlay.lastText.value.takeIf { it.isNotBlank() }?.let { Text(it, fontSize = 13.sp) }
        if (!overlay.busyState.value) {
            if (state == VoiceState.LISTENING) {
                TextButton(onClick = { overlay.stopAndTranscribe() }) { Text("Stop") }
            } else {
                TextButton(onClick = { overlay.startListening() }) { Text("Start") }
            }
        }
    }
}
