@file:JvmName("ScreenActionBodies")

package app.ui.screens3

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.observe.QuestOutcome
import app.observe.SubmitQuestCompletion
import app.tribunal.Evidence
import app.walk.map.StartWalkAction
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import quest.clock.SessionSummary
import quest.clock.sendSessionSummary

// The bodies of ScreenActionLambda's two seven-value actions (the tribunal's submit and the walk
// screen's start), used by app.tribunal's ScreenContentLambda, and the coroutine bodies that do the
// work (SubmitQuestCompletion, StartWalkAction).

/**
 * The tribunal's submit: the three answers go to the judge as the quest's proof (one paragraph
 * each); [judging] holds while the judge reads, and the verdict lands in [outcome]. [record] is the
 * week's evidence the answers speak to (the judge reads the same records on its side). A second tap
 * while judging does nothing.
 */
@Suppress("UNCHECKED_CAST")
fun submitToJudge(
    answers: List<String>,
    scope: CoroutineScope,
    judging: MutableState<Any?>,
    record: Evidence?,
    context: Context,
    quest: SystemQuest,
    outcome: MutableState<Any?>,
) {
    if (judging.value == true) return
    judging.value = true
    outcome.value = null
    val proof = answers.map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n\n")
    scope.launch {
        val verdict = withContext(
            Dispatchers.IO,
            SubmitQuestCompletion(context, quest.id, proof, emptyList<String>(), null) as suspend CoroutineScope.() -> Any?,
        )
        // The verdict is set before judging clears, so once judging is false the outcome is there.
        outcome.value = verdict as? QuestOutcome
        judging.value = false
    }
}

/**
 * The walk screen's start: without location it asks for it through [launcher] (the screen's
 * permission launcher sets [locationGranted] from the answer); with it, the walk starts on the
 * server and its service runs (StartWalkAction). [attempts] counts the starts tried; a failed start
 * leaves its reason in [note], which the ready sheet shows. A tap while a start runs does nothing.
 */
@Suppress("UNCHECKED_CAST")
fun startWalk(
    launcher: ActivityResultLauncher<Any?>,
    scope: CoroutineScope,
    locationGranted: MutableState<Any?>,
    context: Context,
    note: MutableState<Any?>,
    attempts: MutableIntState,
    busy: MutableState<Any?>,
) {
    if (locationGranted.value != true) {
        launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        return
    }
    if (busy.value == true) return
    busy.value = true
    note.value = null
    attempts.intValue += 1
    scope.launch {
        val started = withContext(
            Dispatchers.IO,
            StartWalkAction(context.applicationContext, null) as suspend CoroutineScope.() -> Any?,
        ) as Result<*>
        busy.value = false
        started.exceptionOrNull()?.let { note.value = "The walk didn't start: ${it.message ?: it.javaClass.simpleName}" }
    }
}

/**
 * The quest clock's "Offer it" (used by the block screen's finished view, and the coroutine body
 * that does the work, sendSessionSummary): the held block and the answer to "What got done?" go to
 * the quest as its completion; [starting] holds while Sage reads it (sendSessionSummary clears it),
 * and the outcome lands in [result]. A tap while it is read, or with nothing written, does nothing.
 */
@Suppress("UNCHECKED_CAST")
fun offerBlock(
    scope: CoroutineScope,
    starting: MutableState<Any?>,
    answer: MutableState<String>,
    context: Context,
    quest: SystemQuest,
    session: SessionSummary,
    result: MutableState<QuestOutcome?>,
) {
    if (starting.value == true || answer.value.isBlank()) return
    starting.value = true
    result.value = null
    scope.launch {
        sendSessionSummary(context, quest, session, answer, result, starting as MutableState<Boolean>)
    }
}
