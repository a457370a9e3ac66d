package app.ui.kaiwa

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.KaiwaPreset
import app.dashboard.KaiwaScene
import app.dashboard.KaiwaScenesFetch
import app.dashboard.KaiwaVerdict
import app.dashboard.SystemViewModel
import app.ui.quiz.GhostButton
import app.ui.quiz.PrimaryButton
import app.ui.screens3.CallbackAction
import app.ui.screens3.EvolutionActions
import app.ui.screens3.ItemTapHandler
import app.ui.screens3.KaiwaLineContent
import app.ui.screens3.KaiwaSlab
import app.ui.screens3.RecordAudioAction
import app.voice.VoiceRecorder
import androidx.core.content.ContextCompat
import androidx.glance.appwidget.protobuf.a0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import kaiwa.KaiwaFreeTalk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The Japanese quiz's conversation practice (kaiwa). Used by the quiz's "kaiwa" state: the view
 * model, the result callback and the way back and the dojo's kaiwa pieces (KaiwaPreset, KaiwaScene,
 * KaiwaLine and their endpoints): the scenes of /japanese/kaiwa/scenes (KaiwaScenesFetch) to pick
 * from; a picked scene (/japanese/kaiwa/scene, loaded by SceneFetcher) is gone through line by line.
 * The partner's lines are read; each of the learner's lines (the scene's role) is said into the
 * microphone and graded by /japanese/kaiwa/check through RecordAudioAction and ProofSubmitJob (three
 * tries, hints spoken between them; the line moves on by itself once landed or missed). At the end
 * [onComplete] gets the lines landed and the learner's lines in all. [onBack] returns to the topics.
 * With free talk on (the picker's switch), a picked scene opens the free talk (kaiwa.KaiwaFreeTalk)
 * on it instead: ItemTapHandler takes the tap either way.
 */
@Composable
fun KaiwaPanel(viewModel: SystemViewModel, onComplete: (Int, Int) -> Unit, onBack: () -> Unit) {
    var presets by remember { mutableStateOf<List<KaiwaPreset>?>(null) }
    // Scene load (a0_2.y: SceneFetcher, its result through SceneCallbacks kind 0) writes these: the scene,
    // the mode ("pick" the list, "load" while fetching, "talk" once loaded) and the error shown over the
    // list.
    val scene = remember { mutableStateOf<KaiwaScene?>(null) }
    val mode = remember { mutableStateOf("pick") }
    // The picker's free-talk switch and the scene picked ("free": the free talk on it).
    val freeMode = remember { mutableStateOf(false) }
    val picked = remember { mutableStateOf<KaiwaPreset?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // The states of the grading path (RecordAudioAction -> ProofSubmitJob): the current line, its stage
    // (ready, recording, judging, listen, landed, missed; "sage" once a line is done), the last
    // verdict, the try of the line (1 to 3), the lines' results (tries taken, 0 for missed), the
    // lines missed at least once and whether help was needed (a miss, "Hear it").
    val indexState = remember { mutableStateOf(0) }
    val index = indexState.value
    val stage = remember { mutableStateOf("ready") }
    val verdict = remember { mutableStateOf<KaiwaVerdict?>(null) }
    val attempts = remember { mutableStateOf(1) }
    val results = remember { mutableStateMapOf<Int, Int>() }
    val failedIds = remember { mutableStateListOf<Int>() }
    val retry = remember { mutableStateOf(false) }
    val revealed = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val recorder = remember { VoiceRecorder(context.applicationContext) }
    val permissionGranted = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted.value = it }
    DisposableEffect(Unit) { onDispose { recorder.cancelRecording() } }
    // Each new line starts at its first try, with its Japanese hidden and the microphone ready.
    LaunchedEffect(index) {
        revealed.value = false
        attempts.value = 1
        retry.value = false
        stage.value = "ready"
    }

    LaunchedEffect(Unit) {
        presets = withContext(Dispatchers.IO) { runCatching { loadPresets(viewModel) }.getOrNull() }
        if (presets == null) error.value = "Could not load the scenes. Try again later."
    }

    Column(Modifier.fillMaxWidth().padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Spacer(Modifier.height(12.dp))
        Text("会話 Kaiwa", fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        error.value?.let { Text(it, fontSize = 13.sp, color = LocalContentColor.current.copy(alpha = 0.7f)) }
        val current = scene.value
        val free = picked.value
        when {
            mode.value == "free" && free != null -> KaiwaFreeTalk(viewModel, free) { mode.value = "pick" }
            current != null -> {
                val learnerLines = current.lines.count { it.who == current.role }
                val correct = results.values.count { it > 0 }
                if (index >= current.lines.size) {
                    Text("${current.title} · $correct of $learnerLines", fontSize = 16.sp)
                    PrimaryButton("Done", { onComplete(correct, learnerLines) }, false)
                } else {
                    val line = current.lines[index]
                    val mine = line.who == current.role
                    Text("${current.title}  ${current.titleJp}", fontSize = 13.sp, color = LocalContentColor.current.copy(alpha = 0.7f))
                    Text("${index + 1} / ${current.lines.size} · ${line.who}", fontSize = 12.sp)
                    if (!mine) {
                        Text(line.japanese, fontSize = 24.sp)
                        if (line.reading.isNotEmpty()) Text(line.reading, fontSize = 14.sp)
                        if (line.romaji.isNotEmpty()) Text(line.romaji, fontSize = 13.sp, color = LocalContentColor.current.copy(alpha = 0.7f))
                        Text(line.english, fontSize = 16.sp)
                        if (line.note.isNotEmpty()) Text(line.note, fontSize = 12.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
                        PrimaryButton("Next", { indexState.value = index + 1 }, false)
                    } else {
                        // The learner's line: the line card (hints, tries, verdict), the take graded by
                        // its RecordAudioAction, the line given up by its EvolutionActions (kind
                        // 0).
                        Box {
                            KaiwaLineContent(
                                line, revealed.value, verdict.value, attempts.value, stage.value,
                                { revealed.value = true }, CallbackAction(3, retry, stage, scope, line),
                            ).invoke(this, currentComposer, 0)
                        }
                        val record = RecordAudioAction(
                            line, permissionLauncher, recorder, context, scope, permissionGranted, stage, verdict,
                            viewModel, results, failedIds, indexState, attempts, stage, verdict, retry,
                        )
                        when (stage.value) {
                            "ready" -> PrimaryButton("Tap and say it", { record.invoke() }, false)
                            "recording" -> PrimaryButton("Tap when done", { record.invoke() }, false)
                            else -> PrimaryButton("", {}, true)
                        }
                        // Given up only between tries: a take being graded would land on the next line.
                        if (stage.value == "ready") {
                            GhostButton("Not yet", EvolutionActions(line, failedIds, viewModel, results, indexState, context, stage, verdict)::invoke)
                        }
                    }
                }
            }
            mode.value == "load" -> CircularProgressIndicator()
            presets == null && error.value == null -> CircularProgressIndicator()
            else -> {
                // Free talk on: a picked scene opens the free talk; off: the scene's lines (a0_2.y loads it).
                Row(Modifier.fillMaxWidth().clickable { freeMode.value = !freeMode.value }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("Free talk", fontSize = 15.sp, fontWeight = FontWeight.Medium)
                        Text("Talk with Sage in the scene, without its script", fontSize = 12.sp, color = LocalContentColor.current.copy(alpha = 0.7f))
                    }
                    a0_2.D(0, currentComposer, freeMode.value)
                }
                val tap = ItemTapHandler(context, freeMode, picked, mode, viewModel, error, results, failedIds, scene, indexState)
                // Each scene is the slab row (KaiwaSlab: its Japanese line, the title and the setting, a
                // chevron); this list marks no scene as the day's lesson.
                presets.orEmpty().forEach { preset ->
                    Box(Modifier.fillMaxWidth().clickable { tap.invoke(preset) }) {
                        KaiwaSlab(preset, false, false).invoke(this, currentComposer, 0)
                    }
                }
            }
        }
        GhostButton("Back", onBack)
        Spacer(Modifier.height(110.dp))
    }
}

private fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull

/** The scene list (fetched by KaiwaScenesFetch): a bare array, or the array under "scenes". */
private fun loadPresets(viewModel: SystemViewModel): List<KaiwaPreset>? {
    val body = KaiwaScenesFetch(viewModel, null).invokeSuspend(Unit) as String? ?: return null
    val root = viewModel.jsonParser.parseToJsonElement(body)
    val items = if (root is JsonArray) root else root.jsonObject["scenes"]?.jsonArray ?: return null
    return items.mapNotNull { el ->
        val o = el.jsonObject
        val key = o.text("key") ?: return@mapNotNull null
        KaiwaPreset(key, o.text("title") ?: key, o.text("jp").orEmpty(), o.text("setting").orEmpty())
    }
}
