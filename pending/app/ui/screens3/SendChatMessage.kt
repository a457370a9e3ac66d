/*
 * Checks a submitted answer against the current question's expected text and publishes the outcome
 * to Compose state. speakCheckCall runs off the main thread, and its triple, or a fallback triple
 * on failure, goes into kaiwaD. Only a real result is stored in lastSpoken and has its Boolean
 * passed to ComposeHelpers.handleCheckResult along with the shared session state.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dashboard.FreeTurn
import app.dashboard.JaTopicQuestion
import app.dashboard.KaiwaLine
import app.dashboard.KaiwaPreset
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendChatMessage(
    onSpeechToText: SystemViewModel,
    questionText: String,
    currentQuestion: JaTopicQuestion,
    lastSpoken: SnapshotStateMap<Int, Triple<Boolean, String, String>>,
    onTextChange: MutableState<Boolean>,
    kaiwaD: MutableState<Triple<Boolean, String, String>?>,
    pronunciation: MutableState<Int>,
    kaiwaP: SnapshotStateList<KaiwaLine>,
    dSize: MutableState<KaiwaPreset?>,
    state: MutableState<String>,
    pCache: SnapshotStateMap<Any?, Any?>,
    cocoroText: MutableState<String?>,
    demoActive: MutableState<FreeTurn?>,
    promptSaid: MutableState<SystemQuest?>,
    mood: MutableState<Mood>,
) {
    val expected = currentQuestion.expected
    // onTextChange is reset to false as soon as the check returns, whether it returned a result or
    // null.
    val pairs = withContext(Dispatchers.IO) { speakCheckCall(onSpeechToText, expected, questionText) }.also { onTextChange.value = false }
    // A null result still gives kaiwaD a triple: false, the submitted text and a retry message.
    kaiwaD.value = pairs ?: Triple(false, questionText, "Could not send. Try again")
    if (pairs != null) {
        // Keyed by the current pronunciation value, so a second answer at the same index
        // overwrites the earlier triple.
        lastSpoken[pronunciation.value] = pairs
        ComposeHelpers.handleCheckResult(kaiwaP, onSpeechToText, pronunciation, dSize, state, pCache, cocoroText, demoActive, promptSaid, mood, pairs.first)
    }
}
