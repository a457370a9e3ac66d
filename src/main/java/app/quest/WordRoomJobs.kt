package app.quest

import android.content.Context
import androidx.compose.runtime.MutableState
import app.observe.QuestOutcome
import app.observe.SubmitQuestCompletion
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The Word room's offer (lost from the first commit; written from its caller, QuestRunner mode 0, which raises
 * [reading] ("Sage is reading it…") before it launches this, and from WordRoomContent, which shows the outcome in
 * [outcome]: a refusal's reason, or "Counted · +xp XP" and Done). It hands the [quest]'s proof to
 * SubmitQuestCompletion (POST /system/quest/complete, which always answers a QuestOutcome) off the main thread: the
 * verse [verseKey], how much of it was said from memory ([accuracy], as a whole percent, and the recited words in
 * [recited] when there are any) and the trimmed reflection in [reflection]; then it lowers [reading] whatever happened.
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
        try {
            val proof = buildString {
                append(verseKey).append(" · ").append((100 * accuracy).toInt()).append("% from memory")
                recited.value.trim().takeIf { it.isNotEmpty() }?.let { append("\nRecited: ").append(it) }
                append("\n\n").append(reflection.value.trim())
            }
            outcome.value = withContext(Dispatchers.IO) {
                SubmitQuestCompletion(context, quest.id, proof, emptyList<String>(), null).invokeSuspend(Unit) as QuestOutcome
            }
        } finally {
            reading.value = false
        }
    }
}
