/*
 * Checks one spoken attempt at a practice line and turns the verdict into shared UI state. The
 * check runs on the IO dispatcher. A null result shows an upload-failed verdict and resets status
 * to "ready" without touching attempt counts. A passing verdict banks the attempt count and
 * launches WidgetRefreshDelay. A failing one records the first failure, then either launches
 * DelayedCounterIncrement for another try or banks zero and launches missedStatusReset. Follow-up
 * work goes onto the given scope, so this function returns without waiting for it.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dashboard.KaiwaLine
import app.dashboard.KaiwaVerdict
import app.dashboard.SystemViewModel
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun proofSubmitJob(
    line: KaiwaLine,
    repo: SystemViewModel,
    imageBytes: ByteArray,
    attemptsMap: SnapshotStateMap<Int, Int>,
    context: Context,
    failedIds: SnapshotStateList<Int>,
    scope: CoroutineScope,
    resultState: MutableState<KaiwaVerdict?>,
    statusState: MutableState<String>,
    idState: MutableState<Int>,
    attemptsState: MutableState<Int>,
    landedState: MutableState<String>,
    errorState: MutableState<String?>,
    retryState: MutableState<Boolean>
) {
    val check = withContext(Dispatchers.IO) {
        repo.checkKaiwa(line.japanese, line.reading, imageBytes = imageBytes)
    }
    if (check == null) {
        resultState.value = KaiwaVerdict(
            "", "Upload failed. That try does not count.",
            emptyList(), false
        )
        statusState.value = "ready"
        return
    }
    resultState.value = check
    // The id is read after the suspending check, so the banking below uses whatever line is
    // current at that moment.
    val id = idState.value
    if (check.ok) {
        attemptsMap[id] = attemptsState.value
        HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Done)
        // A line recorded as failed earlier is submitted again, this time as passed.
        if (failedIds.contains(id)) repo.submitLine(line, true)
        statusState.value = "landed"
        scope.launch {
            WidgetRefreshDelay(
                id,
                idState,
                attemptsMap,
                context,
                landedState,
                errorState
            )
        }
    } else {
        HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Error)
        // only the first miss records the line as failed.
        if (!failedIds.contains(id)) {
            failedIds.add(id)
            repo.submitLine(line, false)
        }
        retryState.value = true
        // Attempts below 3 get a spoken retry; for example, 2 leads to "listen" and 3 leads to
        // "missed".
        if (attemptsState.value < 3) {
            val plain = check.feedback
            // With wrong = [a, b] and non-blank feedback, the prompt is おしい。a、b。 followed by the
            // line; an empty list or blank feedback gives もう一度。 followed by the line.
            val heard: String = when {
                (check.wrong as List<*>).isNotEmpty() && !plain.isBlank() ->
                    "おしい。" + (check.wrong as List<*>).joinToString("、") + "。" + line.japanese
                else -> "もう一度。" + line.japanese
            }
            statusState.value = "listen"
            // The states are passed through unchecked casts to wider types, which erasure lets
            // through at runtime.
            scope.launch {
                DelayedCounterIncrement(
                    heard,
                    id,
                    idState as MutableState<Number>,
                    attemptsState as MutableState<Number>,
                    statusState as MutableState<Any?>
                )
            }
        } else {
            // out of attempts: bank zero for this line.
            attemptsMap[id] = 0
            statusState.value = "missed"
            scope.launch {
                missedStatusReset(
                    line,
                    id,
                    idState,
                    attemptsMap,
                    context,
                    landedState,
                    errorState
                )
            }
        }
    }
}
