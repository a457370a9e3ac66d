/*
 * Turns a recitation score and the user's own text into one proof text, submits it for the quest
 * on the IO dispatcher and writes the outcome into Compose state.
 */
package app.quest

import android.content.Context
import androidx.compose.runtime.MutableState
import app.observe.QuestOutcome
import app.observe.SubmitQuestCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.text2.EntryResolver
import global.tar.greatsage.data.SystemQuest

internal suspend fun QuestSummaryCoroutine(
    questTitle: String,
    accuracy: Float,
    context: Context,
    quest: SystemQuest,
    recitedText: MutableState<String>,
    userText: MutableState<String>,
    resultState: MutableState<QuestOutcome?>,
    loading: MutableState<Boolean>
) {
    val autoAppendix = if (recitedText.value.isNotBlank()) {
        // Truncates toward zero, so an accuracy of 0.876 gives 87.
        val pct = (accuracy * 100).toInt()
        "Recited ${questTitle} from memory: $pct% of the words in order.\n\n"
    } else ""
    val combinedText = EntryResolver.combine(autoAppendix, userText.value.trim())
    // QuestRepository.submitQuest's body (its Java form takes the compiled continuation): the proof goes
    // with no images, on the IO dispatcher.
    val result = withContext(Dispatchers.IO, SubmitQuestCompletion(context, quest.id, combinedText, emptyList<String>(), null) as suspend CoroutineScope.() -> Any?) as QuestOutcome?
    resultState.value = result
    // Runs after resultState is set, so the outcome is in place when loading drops; if the
    // submission throws, neither assignment runs.
    loading.value = false
}
