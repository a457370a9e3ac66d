package kaiwa

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.dashboard.FreeTurn
import app.dashboard.KaiwaLine
import app.dashboard.KaiwaPreset
import app.dashboard.SystemViewModel
import app.ui.quiz.GhostButton
import app.ui.quiz.PrimaryButton
import app.ui.screens3.DojoActionHandler
import app.ui.screens3.FreeTalkSlabContent
import app.ui.screens3.KaiwaContentLambda
import app.ui.screens3.RecordingActions
import app.ui.screens3.ResetAndRefreshCoroutine
import app.voice.VoiceRecorder
import global.tar.greatsage.data.SageTTSManager

/*
 * The kaiwa free talk (JapaneseKaiwa.kt's KaiwaFreeTalk and the turn moves kept with it), used by its
 * callers and the pieces of it: KaiwaContentLambda kind 0 (its lines), RecordingActions variant 0 (the
 * microphone), DojoActionHandler kind 1 (a typed line), ResetAndRefreshCoroutine (its start),
 * FreeTalkSlabContent (FreeTalkEnd) and KaiwaTurnAction (the moves).
 */

/** The current item of a round of questions, as KaiwaTurnAction reads it. */
fun currentIndex(index: MutableState<Int>): Int = index.value

/**
 * Moves a round of questions to [target] (used by KaiwaTurnAction: body 0 steps back one, body 1
 * moves ahead to the nearest item without an answer; the same move as the topic quiz's goToQuestion).
 * A take being recorded is dropped so that it is not graded against another item, and the microphone
 * is off; the item's earlier choice comes back from [answers] and an item answered before (one with
 * an entry in [history]) opens revealed ([ready]); the last spoken result is not brought back (though
 * [results] keeps it) and the item's tries start again. [items] is the round's list of questions (the
 * caller wraps its moves by it).
 */
@Suppress("UNUSED_PARAMETER")
fun advance(
    recorder: VoiceRecorder,
    answers: SnapshotStateMap<Int, String>,
    results: SnapshotStateMap<Int, *>,
    history: SnapshotStateList<Boolean>,
    items: MutableState<*>,
    listening: MutableState<Boolean>,
    index: MutableState<Int>,
    selected: MutableState<String?>,
    ready: MutableState<Boolean>,
    spoken: MutableState<Any?>,
    attempts: MutableState<Int>,
    target: Int,
) {
    recorder.cancelRecording()
    listening.value = false
    index.value = target
    selected.value = answers[target]
    ready.value = history.getOrNull(target) != null
    spoken.value = null
    attempts.value = 0
}

/**
 * The free talk on a kaiwa scene ([preset]): Sage opens the talk in Japanese and answers each of the
 * learner's lines (/japanese/kaiwa/talk), said into the microphone (heard through /japanese/kaiwa/hear)
 * or typed. A line Sage fixes is said again, graded by /japanese/kaiwa/check (three tries), before the
 * talk goes on; Sage's next line suggestion shows as a hint. After FREE_TALK_TURNS of the learner's lines
 * the talk ends on its summary (lines clean, fixed, missed), from which it can start again. [onBack]
 * leaves it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun KaiwaFreeTalk(viewModel: SystemViewModel, preset: KaiwaPreset, onBack: () -> Unit) {
    // The talk's states in the pieces: its lines and their statuses (1 said right, 2 fixed, 0 missed), the
    // phase (thinking, sage, ready, recording, hearing, listen, repeat, recording-repeat, judging, error,
    // end), the error or notice, the line last heard, the learner's turns so far, the typed line, Sage's
    // last turn (its reply, fix and hint), the line to bring into view and the tries of a repeat.
    val lines = remember { mutableStateListOf<KaiwaLine>() }
    val status = remember { mutableStateMapOf<Int, Int>() }
    val phase = remember { mutableStateOf("thinking") }
    val error = remember { mutableStateOf<String?>(null) }
    val heard = remember { mutableStateOf<String?>(null) }
    val turns = remember { mutableStateOf(0) }
    val typed = remember { mutableStateOf("") }
    val reply = remember { mutableStateOf<FreeTurn?>(null) }
    val scrollTo = remember { mutableStateOf(0) }
    val tries = remember { mutableStateOf(0) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val recorder = remember { VoiceRecorder(context.applicationContext) }
    val permissionGranted = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted.value = it }
    DisposableEffect(Unit) {
        onDispose {
            recorder.cancelRecording()
            SageTTSManager.get()?.stop()
        }
    }
    // ResetAndRefreshCoroutine clears the talk and sends nothing, so that Sage opens.
    val start = {
        ResetAndRefreshCoroutine(lines, status, turns, heard, reply, scope, typed, viewModel, preset, context, phase, error, scrollTo, tries, null)
            .invokeSuspend(Unit)
        Unit
    }
    LaunchedEffect(preset.key) { start() }
    val lineInView = remember { BringIntoViewRequester() }
    LaunchedEffect(scrollTo.value, lines.size) { if (lines.isNotEmpty()) lineInView.bringIntoView() }

    val muted = LocalContentColor.current.copy(alpha = 0.7f)
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text("Free talk · ${preset.title}", fontSize = 16.sp, fontWeight = FontWeight.Medium)
        if (preset.jp.isNotEmpty()) Text(preset.jp, fontSize = 13.sp, color = muted)
        lines.forEachIndexed { i, line ->
            key(i) {
                Box(if (i == scrollTo.value) Modifier.bringIntoViewRequester(lineInView) else Modifier) {
                    KaiwaContentLambda(line, i, lines, scope, status, phase).invoke(currentComposer, 0)
                }
            }
        }
        error.value?.let { Text(it, fontSize = 13.sp, color = muted) }
        heard.value?.takeIf { it.isNotBlank() }?.let { Text("Heard: $it", fontSize = 13.sp, color = muted) }
        val turn = reply.value
        val fix = turn?.fix
        val mic = RecordingActions(
            permissionLauncher, recorder, context, scope, permissionGranted, phase, error, viewModel, heard, turns, typed,
            lines, preset, status, reply, scrollTo, tries,
        )
        when (phase.value) {
            "end" -> {
                Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant)) {
                    FreeTalkSlabContent(status.values.count { it == 1 }, status.values.count { it == 2 }, status.values.count { it == 0 })
                        .invoke(this, currentComposer, 0)
                }
                PrimaryButton("Talk again", start, false)
            }
            "error" -> PrimaryButton("Start again", start, false)
            "thinking", "hearing", "judging" -> Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                Text(
                    when (phase.value) { "thinking" -> "Sage is thinking"; "hearing" -> "Listening back"; else -> "Checking your line" },
                    Modifier.padding(start = 8.dp), fontSize = 13.sp, color = muted,
                )
            }
            "ready", "recording" -> {
                turn?.hint?.let { hint ->
                    Text("Try: ${hint.japanese}", fontSize = 15.sp)
                    if (hint.reading.isNotEmpty() && hint.reading != hint.japanese) Text(hint.reading, fontSize = 12.sp, color = muted)
                    if (hint.english.isNotEmpty()) Text(hint.english, fontSize = 12.sp, color = muted)
                }
                PrimaryButton(if (phase.value == "ready") "Tap and speak" else "Tap when done", { mic.invoke() }, false)
                if (phase.value == "ready") {
                    OutlinedTextField(typed.value, { typed.value = it }, Modifier.fillMaxWidth(), label = { Text("Or type it") }, singleLine = true)
                    if (typed.value.isNotBlank()) {
                        GhostButton("Send", DojoActionHandler(typed, scope, lines, viewModel, preset, status, context, phase, error, reply, scrollTo, turns, tries)::invoke)
                    }
                }
            }
            "listen", "repeat", "recording-repeat" -> if (fix != null) {
                // Sage's fix: the better line, said slowly ("listen"), then said again by the learner.
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    Text("Say it like this", fontSize = 12.sp, color = muted)
                    Text(fix.better, fontSize = 20.sp)
                    if (fix.reading.isNotEmpty() && fix.reading != fix.better) Text(fix.reading, fontSize = 13.sp, color = muted)
                    if (fix.why.isNotEmpty()) Text(fix.why, fontSize = 12.sp, color = muted)
                    Text("Try ${tries.value} of 3", fontSize = 12.sp, color = muted)
                }
                when (phase.value) {
                    "repeat" -> PrimaryButton("Tap and say it again", { mic.invoke() }, false)
                    "recording-repeat" -> PrimaryButton("Tap when done", { mic.invoke() }, false)
                    else -> PrimaryButton("", {}, true)
                }
            }
        }
        GhostButton("Back to the scenes", onBack)
    }
}
