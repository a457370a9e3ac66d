package app.quest

import android.content.Context
import androidx.compose.runtime.MutableState
import app.observe.QuestOutcome
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The Word room's offer (used by QuestRunner mode 0, which raises [reading] ("Sage is reading it…") before it
 * launches this, and from WordRoomContent, which shows the outcome in [outcome]: a refusal's reason, or "Counted
 * · +xp XP" and Done). Its body is QuestSummaryCoroutine, which takes the same eight values in the same order: it
 * hands the [quest]'s proof (what was recited of [verseKey] from memory, [accuracy] as a whole percent, when
 * [recited] holds anything, then the trimmed reflection in [reflection]) to SubmitQuestCompletion (POST
 * /system/quest/complete, which always answers a QuestOutcome) on the IO dispatcher, sets [outcome] and lowers
 * [reading].
 */
class CaptureResult(
    private val verseKey: String,
    private val accuracy: Float,
    private val context: Context,
    private val quest: SystemQuest,
    private val recited: MutableState<String>,
    private val reflection: MutableState<String>,
    private val outcome: MutableState<QuestOutcome?>,
    private val reading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        verseKey: String,
        accuracy: Float,
        context: Context,
        quest: SystemQuest,
        recited: MutableState<String>,
        reflection: MutableState<String>,
        outcome: MutableState<QuestOutcome?>,
        reading: MutableState<Boolean>,
        completion: Continuation<*>?,
    ) : this(verseKey, accuracy, context, quest, recited, reflection, outcome, reading)

    override suspend fun invoke(scope: CoroutineScope) {
        QuestSummaryCoroutine(verseKey, accuracy, context, quest, recited, reflection, outcome, reading)
    }
}
