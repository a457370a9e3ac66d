/*
 * Sends a recorded attempt, with the request's better text and reading, to checkKaiwa on the IO
 * dispatcher, then updates the shared Compose state from the verdict. A null verdict shows an
 * error and returns to the "repeat" phase. An ok verdict appends the line with status 2 and
 * submits it. Any other verdict is retried while retryCount is below 2, after which the line is
 * appended with status 0.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.glance.appwidget.protobuf.a0_2
import app.dashboard.KaiwaLine
import app.dashboard.FreeFix
import app.dashboard.FreeTurn
import app.dashboard.KaiwaVerdict
import app.dashboard.SystemViewModel
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecordingUploader(repository: SystemViewModel, audio: ByteArray, request: FreeFix, messages: SnapshotStateList<KaiwaLine>, statusByIndex: SnapshotStateMap<Int, Int>, context: Context, sessionState: MutableState<FreeTurn?>, errorMessage: MutableState<String?>, phase: MutableState<String>, transcript: MutableState<String>, scrollState: MutableState<Int>, listState: MutableState<Boolean>, retryCount: MutableState<Int>) {
    val text = request.better;
    val reading = request.reading;
    val verdict: KaiwaVerdict? = withContext(Dispatchers.IO) { repository.checkKaiwa(text, reading, audio) };
    val session = sessionState.value;
    // The session is read only after the network call returns; if it is null by then, nothing is
    // updated, not even the error.
    if (session == null) {
        return;
    } else {
        // This path leaves retryCount untouched, so a failed upload never uses up a retry.
        if (verdict == null) {
            errorMessage.value = "Upload failed. That try does not count.";
            phase.value = "repeat";
            return;
        } else {
            transcript.value = verdict.transcript;
            if (verdict.ok) {
                messages.add(KaiwaLine("you", request.better, request.reading, "", "", ""));
                // The status is keyed by the index of the line just appended, so it must follow
                // the add.
                statusByIndex[messages.lastIndex] = 2;
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Done);
                repository.submitLine(KaiwaLine("you", request.better, request.reading, "", "", ""), true);
                a0_2.a0(messages, context, scrollState, phase, listState, session);
                return;
            } else if (retryCount.value < 2) {
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Error);
                retryCount.value = retryCount.value + 1;
                // The phase stays "listen" while both a0_2 calls run and becomes "repeat" only
                // after they return.
                phase.value = "listen";
                val thinkBlock = a0_2.Z(request);
                a0_2.z(thinkBlock, true);
                phase.value = "repeat";
                return;
            } else {
                messages.add(KaiwaLine("you", request.better, request.reading, "", "", ""));
                statusByIndex[messages.lastIndex] = 0;
                phase.value = "listen";
                a0_2.z(request.better, false);
                a0_2.a0(messages, context, scrollState, phase, listState, session);
                return;
            }
        }
    }
}
