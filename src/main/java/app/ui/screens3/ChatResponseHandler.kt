/*
 * Requests a conversation reply for the user's latest line and moves phase from "thinking" to
 * "error", "repeat" or the reply handling. If the reply carries a rejected fix with better
 * wording, that wording is submitted and the user's line is not appended. Otherwise a non-blank
 * line is appended, marked in replay and confirmed with a haptic before the reply is handed on.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.glance.appwidget.protobuf.a0_2
import app.dashboard.FreeTurn
import app.dashboard.KaiwaLine
import app.dashboard.KaiwaPreset
import app.dashboard.SystemViewModel
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun chatResponseHandler(
    message: SnapshotStateList<KaiwaLine>,
    onSpeechToText: SystemViewModel,
    latestTail: KaiwaPreset,
    tail: String,
    replay: SnapshotStateMap<Int, Int>,
    ctx: Context,
    phase: MutableState<String>,
    error: MutableState<String?>,
    reply: MutableState<FreeTurn?>,
    sawTyping: MutableState<Any?>,
    matchStarted: MutableState<String>,
    typingNonce: MutableState<Int>,
) {
    phase.value = "thinking"; error.value = null
    // The history is copied before the request, so it never includes the tail appended below.
    val history = message.toList()
    val response = withContext(Dispatchers.IO) { kaiwaReplyRequest(onSpeechToText, latestTail.key, tail, history) }
    if (response == null) { error.value = "Sage lost the thread."; phase.value = "error"; return }
    reply.value = response
    val fix = response.fix
    // The correction path needs all four: a non-blank tail, a fix, fix.ok false and non-blank
    // better text.
    if (!tail.isBlank() && fix != null && !fix.ok && !fix.better.isBlank()) {
        HapticPlayer.INSTANCE.perform(ctx, AnalyticsEvent.Error)
        onSpeechToText.submitLine(KaiwaLine("you", fix.better, fix.reading, "", "", ""), false)
        // phase passes through "listen" and ends as "repeat" before returning, so the normal
        // append path is skipped.
        typingNonce.value = 1; phase.value = "listen"; a0_2.z(a0_2.Z(fix), true); phase.value = "repeat"; return
    }
    // replay is keyed by the new line's index, which is lastIndex right after the add.
    if (!tail.isBlank()) { message.add(KaiwaLine("you", tail, "", "", "", "")); replay[message.lastIndex] = 1; HapticPlayer.INSTANCE.perform(ctx, AnalyticsEvent.Done) }
    a0_2.a0(message, ctx, sawTyping, phase, matchStarted, response)
}
