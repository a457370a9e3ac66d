/*
 * Submits a held session as the quest's completion. It builds one text from the fields of held and
 * the user's trimmed note, sends it through SubmitQuestCompletion on IO with no images, stores the
 * outcome in summaryResultStage, and only then clears summaryBusyStage.
 */
package quest.clock

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.SystemQuest
import app.observe.QuestOutcome
import app.observe.SubmitQuestCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendSessionSummary(
    ctx: Context,
    stage: SystemQuest,
    held: SessionSummary,
    thingStage: MutableState<String>,
    summaryResultStage: MutableState<QuestOutcome?>,
    summaryBusyStage: MutableState<Boolean>
) { val quest = stage
    val id = quest.id
    // For example, minutes 25 and session 3 give "Held 25 minutes … (session 3)"; only the last
    // part reads thingStage.
    val summaryText = "Held ${held.minutes} minutes on Sage's clock with the phone locked " +
        "(session ${held.session}). The one thing: ${held.oneThing}.\n\n" +
        "What got done: ${thingStage.value.trim()}"
    // QuestRepository.submitQuest's body (its Java form takes the compiled continuation): no images, on IO.
    summaryResultStage.value = withContext(Dispatchers.IO, SubmitQuestCompletion(ctx, id, summaryText, emptyList<String>(), null) as suspend CoroutineScope.() -> Any?) as QuestOutcome?
    summaryBusyStage.value = false
}
