package app.dashboard

import kotlinx.coroutines.delay

private suspend fun VoiceSession.VoiceTurnFailureJob() {
                _errorMessage.value = "Voice turn failed. Try again."
                // Listening restarts after 800 ms, but only while the session is still active.
                if (_isActive) { delay(800); startListening() }
            }
