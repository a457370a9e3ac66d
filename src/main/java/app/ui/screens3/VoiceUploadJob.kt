/*
 * Turns recorded audio bytes into a transcript through the view model and reports the two failure
 * cases to the user. A null result and a blank result each set a message and put status back to
 * "ready". A usable transcript is stored, the daily attempt count goes up by one, and everything
 * is passed on to a0_2.s.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.glance.appwidget.protobuf.a0_2
import app.dashboard.KaiwaPreset
import app.dashboard.SystemViewModel
import kotlinx.coroutines.CoroutineScope

/** Transcribes the recorded audio and hands a non-blank transcript on for handling. */
internal suspend fun runVoiceUpload(
    viewModel: SystemViewModel,
    audioBytes: ByteArray,
    statusText: MutableState<String?>,
    status: MutableState<String>,
    lastTranscript: MutableState<String?>,
    attemptsToday: MutableState<Int>,
    scope: CoroutineScope,
    renderedText: MutableState<String>,
    messages: SnapshotStateList<*>,
    preset: KaiwaPreset,
    entryMap: SnapshotStateMap<*, *>,
    context: Context,
    hintText: MutableState<String?>,
    confirmPending: MutableState<Boolean>,
    progressWidth: MutableState<Float>
) {
    // A null result is treated as a failed upload, which is kept apart from a transcript that
    // comes back empty.
    val transcript = viewModel.transcribeAudio(audioBytes)
    if (transcript == null) {
        statusText.value = "Upload failed. Try again."
        status.value = "ready"
        return
    }
    // Whitespace-only text counts as hearing nothing. It does not use up an attempt.
    if (transcript.isBlank()) {
        statusText.value = "I heard nothing. Closer to the mic."
        status.value = "ready"
        return
    }
    lastTranscript.value = transcript
    // Only transcripts that get past both checks above raise the count.
    attemptsToday.value = attemptsToday.value + 1

    a0_2.s(
        scope,
        renderedText,
        messages,
        viewModel,
        preset,
        entryMap,
        context,
        status,
        statusText,
        hintText,
        confirmPending,
        attemptsToday,
        progressWidth,
        transcript
    )
}
