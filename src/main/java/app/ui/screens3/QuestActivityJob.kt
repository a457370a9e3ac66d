package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.SystemQuest

/**
 * The away sheet's start (used by ComposeActionLambda kind 1, which launches it with the context, the away quest, the
 * chosen activity, the sheet's callback and its busy and error states, the order of questStartHandler): the launched
 * block of [questStartHandler], which starts the quest's away clock. The continuation of the compiled lambda form is
 * unused (always null).
 */
class QuestActivityJob(
    private val context: Context,
    private val quest: SystemQuest,
    private val activity: String,
    private val onAway: () -> Unit,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        questStartHandler(context, quest, activity, onAway, busy, error)
    }
}
