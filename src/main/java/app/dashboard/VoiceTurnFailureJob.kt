/*
 * Shows a retry message and, if the session is still active, starts listening again after 800 ms.
 */
package app.dashboard

import kotlinx.coroutines.delay

internal suspend fun VoiceSession.VoiceTurnFailureJob() {
                errorMessage.value = "Voice turn failed. Try again."
                if (active) { delay(800); startListening() }
            }
