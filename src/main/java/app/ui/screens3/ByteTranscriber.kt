package app.ui.screens3

import app.dashboard.SystemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Thin (ByteArray) -> String? adapter over SystemViewModel.transcribe.
// Transcribes off the main thread via Dispatchers.IO.
internal suspend fun ByteTranscriber(viewModel: SystemViewModel, audio: ByteArray): String? =
    withContext(Dispatchers.IO) { viewModel.transcribeAudio(audio) }
