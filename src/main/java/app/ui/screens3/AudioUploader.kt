/*
 * Transcribes WAV bytes through the view model, running the call on the IO dispatcher.
 */
package app.ui.screens3

import app.dashboard.SystemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun audioUploader(
    onSpeechToText: SystemViewModel,
    wav: ByteArray,
) = withContext(Dispatchers.IO) { onSpeechToText.transcribeAudio(wav) }
