// What ComposeBlocks' voice-match section calls on the voice enrollment.
package app.ui.screens3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.audio.VoiceMatchEnrollment

/** Turns the voice check of the overlay on or off, as the settings toggle does (ActionLambda 13). */
fun VoiceMatchEnrollment.setVerifyEnabled(enabled: Boolean) {
    store.isVerifyEnabled = enabled
}

/** Forgets the enrolled voice, as the reset action does (UiActionLambda). */
fun VoiceMatchEnrollment.reset() {
    clear()
}

/** The label of the enroll button: enroll, or enroll again once a voice is stored. */
@Composable
fun VoiceEnrollLabel(voice: VoiceMatchEnrollment) {
    Text(
        if (voice.isEnrolled) "Enroll again" else "Enroll my voice",
        Modifier.fillMaxWidth().padding(vertical = 12.dp),
        color = MaterialTheme.colorScheme.surface,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
}
