package quest.clock

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.SystemQuest
import app.observe.QuestOutcome
import app.observe.QuestRepository

suspend fun sendSessionSummary(
    ctx: Context,
    stage: SystemQuest,
    held: SessionSummary,
    thingStage: MutableState<String>,
    summaryResultStage: MutableState<QuestOutcome?>,
    summaryBusyStage: MutableState<Boolean>
) { val quest = stage
    val id = quest.id
    // Held values come from the started session, while the closing text is the current trimmed
    // field.
    val summaryText = "Held ${held.minutes} minutes on Sage's clock with the phone locked " +
        "(session ${held.session}). The one thing: ${held.oneThing}.\n\n" +
        "What got done: ${thingStage.value.trim()}"
    summaryResultStage.value = QuestRepository.submitQuest(QuestRepository, ctx, id, summaryText)
    // Busy is cleared only after submitQuest returns. A throw skips this line.
    summaryBusyStage.value = false
}
