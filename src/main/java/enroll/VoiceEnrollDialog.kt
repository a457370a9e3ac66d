package enroll

import android.util.Base64
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.voice.SimilarityCalculator
import app.voice.VoiceEnrollment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Lost from the first commit; written from its caller (ComposeBlocks' voice-match section): the
 * enrollment dialog. Each "Record" takes one spoken sample through [voice] and embeds it; once
 * [SAMPLES] samples are in, their mean voiceprint is stored as the enrolled voice and [onChanged]
 * runs (the section reads the enrollment again). "Close" calls [onDismiss].
 */
@Composable
fun VoiceEnrollDialog(voice: VoiceEnrollment, onDismiss: () -> Unit, onChanged: () -> Unit) {
    val scope = rememberCoroutineScope()
    val embeddings = remember { ArrayList<FloatArray>() }
    val taken = remember { mutableStateOf(0) }
    val recording = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Enroll your voice") },
        text = {
            Text(
                message.value
                    ?: if (recording.value) "Listening\u2026 say \u201cHey Sage\u201d."
                    else "Sample ${taken.value} of $SAMPLES. Tap Record and say \u201cHey Sage\u201d."
            )
        },
        confirmButton = {
            TextButton(
                enabled = !recording.value && taken.value < SAMPLES,
                onClick = {
                    recording.value = true
                    message.value = null
                    scope.launch {
                        val embedding = withContext(Dispatchers.IO) {
                            voice.recordSample()?.let { SimilarityCalculator.embedAveraged(voice.matcher, it) }
                        }
                        recording.value = false
                        if (embedding == null) {
                            message.value = "Nothing was recorded. Check the microphone permission and speak for two seconds."
                            return@launch
                        }
                        embeddings.add(embedding)
                        taken.value = embeddings.size
                        if (embeddings.size >= SAMPLES) {
                            val print = VoiceEnrollment.normalize(VoiceEnrollment.average(voice.embeddingSize, embeddings))
                            val bytes = ByteBuffer.allocate(print.size * 4).order(ByteOrder.LITTLE_ENDIAN)
                            print.forEach { bytes.putFloat(it) }
                            voice.store.prefs.edit()
                                .putString("embedding_b64", Base64.encodeToString(bytes.array(), Base64.NO_WRAP))
                                .putBoolean("enrolled", true)
                                .apply()
                            message.value = "Your voice is enrolled."
                            onChanged()
                        }
                    }
                },
            ) { Text("Record") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
}

/** How many spoken samples make up one enrollment. */
private const val SAMPLES = 3
