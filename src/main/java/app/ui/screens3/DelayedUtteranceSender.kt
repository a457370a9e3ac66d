/*
 * Speaks the shown Japanese item at most once per question index and item, after a short delay.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import app.dashboard.JaTopicQuestion
import kotlinx.coroutines.delay

suspend fun delayedUtteranceSender(
    currentQuestion: JaTopicQuestion,
    shownItem: String,
    speakerId: MutableSet<String>,
    lastClick: MutableState<Boolean>,
    currentQuestionIndex: MutableState<Int>,
    listening: MutableState<Boolean>,
) {
    // Proceeds only when "is recognition" differs from lastClick. For example, a recognition
    // question with lastClick false is spoken.
    if ((currentQuestion.type == "recognition") == lastClick.value || shownItem.isBlank()) return
    val utteranceId = "${currentQuestionIndex.value}:$shownItem"
    // add returns false for an id already seen, so repeats stay silent.
    if (speakerId.add(utteranceId)) {
        delay(if (lastClick.value) 650L else 350L)
        JapaneseQuizScreen.speakJapanese(shownItem, listening)
    }
}
