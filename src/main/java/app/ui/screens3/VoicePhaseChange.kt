package app.ui.screens3

import androidx.compose.runtime.mutableStateOf
import app.dashboard.BookReaderViewModel
import app.dashboard.VoiceState2

/**
 * BookReaderViewModel.onPhaseChanged, used by VoiceScreen's effect keyed on the phase and the hands-free flag,
 * which hands it the state and the screen's start of a recording. IdleTimeoutCheck takes just these (the view
 * model, the start, the state): the call hands on to it, inside the effect, so a wait still running when the phase
 * moves again ends with the effect.
 */
suspend fun BookReaderViewModel.onPhaseChanged(current: VoiceState2, startCapture: () -> Unit) =
    IdleTimeoutCheck(this, startCapture, mutableStateOf(current))
