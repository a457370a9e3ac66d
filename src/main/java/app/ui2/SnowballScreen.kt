// The snowball screen, its room and station card, and what the room keeps.
@file:JvmName("SnowballScreenKt")

package app.ui2

import android.widget.Toast
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.scene3.SnowWorldState
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.scene3.GlassState
import app.scene3.SnowItem
import app.scene3.SnowStation
import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.ui.graphics.Color
import app.scene3.OverworldScene
import app.scene3.SnowWorldViewKt
import app.scene3.worldGlass
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.math.roundToInt
import androidx.compose.runtime.currentComposer
import org.json.JSONException
import org.json.JSONObject

/**
 * A station's card on the snowball screen (used by its restart in app.reader.ScreenComposable and
 * from the station's fields as the snowball widget shows them): its title and figure, where it
 * stands ("here", "done" or ahead), its progress ([SnowStation.p], 0..1, clamped as the widget's
 * bar clamps it), what it is about, when it is due, and its items ticked when done. A tap runs
 * [onClick]. [glass] is the snowball scene's glass state the card lies over; the card itself is a
 * plain material card.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun placeCard(station: SnowStation, glass: GlassState, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(Modifier.fillMaxWidth()) {
                Text(station.title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(station.figure, style = MaterialTheme.typography.titleMedium)
            }
            Text(
                when (station.status) {
                    "here" -> "You are here"
                    "done" -> "Done"
                    else -> "Ahead"
                },
                style = MaterialTheme.typography.labelMedium,
            )
            LinearProgressIndicator(
                progress = { station.p.toFloat().coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
            )
            if (station.about.isNotBlank()) Text(station.about, style = MaterialTheme.typography.bodyMedium)
            if (station.due.isNotBlank()) Text("Due " + station.due, style = MaterialTheme.typography.labelSmall)
            for (item in station.items) {
                val it = item as SnowItem
                Row(Modifier.fillMaxWidth()) {
                    Text(if (it.done) "\u2713 " + it.title else "\u2022 " + it.title, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                    if (!it.due.isNullOrBlank()) Text(it.due, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/**
 * What the room keeps between visits (used by WorldRefresher, which runs it before and after a
 * fetch and stores, 7 s after one, what the user has seen: "seen", each station's progress by key,
 * and "seenHere", the station the user was at).
 */
object SnowballScreen {
    /**
     * Puts [world] into [scene] with what the user last saw of it, so the scene eases each station
     * from its seen progress (OverworldScene.progressByKey, read by progressFor) and walks the walker
     * from the seen station (hintKey, read by stopProgress) to the one the world marks "here". The
     * ease starts over with the next frame (firstFrameTime cleared). [progress] gets the seen
     * snapshot as stored (null before the first visit); an unreadable snapshot restores nothing.
     */
    fun restoreProgress(context: Context, scene: OverworldScene, progress: MutableState<String?>, world: SnowWorldState) {
        val prefs = context.getSharedPreferences("snowball_world", 0)
        val seen = prefs.getString("seen", null)
        val byKey = HashMap<String, Double>()
        if (seen != null) {
            try {
                val o = JSONObject(seen)
                for (k in o.keys()) byKey[k] = o.optDouble(k, 0.0)
            } catch (e: JSONException) {
                byKey.clear()
            }
        }
        scene.progressByKey = byKey
        scene.hintKey = prefs.getString("seenHere", null)
        scene.save = world
        scene.firstFrameTime = Double.NaN
        progress.value = seen
    }
}

/**
 * The snowball room (used by its restart, ConditionalComposeLambda kind 0): the overworld scene
 * ([SnowWorldView]) showing [world], with where the user is ([here]) and a failed refresh's [error]
 * over it. [cam] and [follow] are the scene's camera and whether it follows the walker; a tap on a
 * station's place runs [onStation] with its key. [debugMode] and [debugTime] go to the scene view;
 * the [roadRail] under it gives the road's stations. The scene is kept showing [world] (a refresh
 * may bring a new one without a restore).
 */
@Composable
fun snowballRoom(
    scene: OverworldScene,
    world: SnowWorldState,
    here: String?,
    cam: MutableDoubleState,
    follow: MutableState<Boolean>,
    error: String?,
    onStation: (String) -> Unit,
    debugMode: Boolean,
    debugTime: Double?,
) {
    SideEffect { if (scene.save != world) scene.save = world }
    val glass = remember { GlassState() }
    val over: @Composable () -> Unit = {
        Column(Modifier.padding(10.dp)) {
            if (!here.isNullOrBlank()) Text(here, color = Color.White, style = MaterialTheme.typography.labelLarge)
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall)
        }
    }
    Column(Modifier.fillMaxWidth()) {
        @Suppress("UNCHECKED_CAST")
        SnowWorldViewKt.SnowWorldView(
            scene, cam, follow, Modifier.fillMaxWidth().height(360.dp), debugTime, debugMode,
            onStation as Function1<Any?, Any?>, over as Function2<Any?, Any?, Any?>, glass, currentComposer, 0,
        )
        roadRail(world, world.overall, scene, glass, Modifier.fillMaxWidth().padding(top = 8.dp), onStation)
    }
}

/**
 * The road rail under the snowball scene (used by its restart, RecomposeLambda, and the station
 * click StringActionLambda): the whole road's [progress] (0..1) as a bar, then the world's stations
 * in road order, each with its figure, a tick when done or a dot where the user is, and its progress
 * as the scene shows it (OverworldScene.progressFor, easing from what was seen last; [theme]'s frame
 * count redraws the rail with the scene's frames). A tap on a station runs [onAction] with its key.
 * The rail lies on the scene's glass.
 */
@Composable
fun roadRail(
    config: SnowWorldState,
    progress: Double,
    settings: OverworldScene,
    theme: GlassState,
    modifier: Modifier,
    onAction: (String) -> Unit,
) {
    theme.tickCount.intValue
    Column(
        modifier.worldGlass(RoundedCornerShape(14.dp), theme).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        LinearProgressIndicator(progress = { progress.toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            for (obj in config.stations) {
                val station = obj as SnowStation
                val mark = when (station.status) {
                    "done" -> "\u2713 "
                    "here" -> "\u25CF "
                    else -> ""
                }
                val shown = settings.progressFor(settings.lastTime, station.key).coerceIn(0.0, 1.0)
                Column(Modifier.clickable(onClick = { StringActionLambda(onAction, station, 0).invoke() }).padding(4.dp)) {
                    Text(mark + station.figure.ifBlank { station.title }, style = MaterialTheme.typography.labelMedium)
                    Text((shown * 100).roundToInt().toString() + "%", style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}

/**
 * The snowball screen (used by the screen switch in ComposableSwitchLambda and
 * GreatSageScreenContent, which call it with no arguments): the world [WorldRepository] last saved
 * is shown at once, then the room's [WorldRefresher] restores what the user saw last into the
 * scene, fetches the world again and, 7 s on, keeps what was seen (the refresh button forces a
 * fresh fetch). The header gives the phase, where you are, the next gate, the deadline with the
 * days left and the overall progress; "stale" worlds say so. Under it the room ([snowballRoom])
 * shows the world's scene; each station is a [placeCard]; a tap on a card or on a station's place
 * in the scene shows what it is about. A failed fetch keeps the world shown and gives the error's
 * message.
 */
@Composable
fun snowballScreen() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val worldState = remember { mutableStateOf<SnowWorldState?>(WorldRepository.loadWorld(context)) }
    var world by worldState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    val progress = remember { mutableStateOf<String?>(null) }
    var loading by remember { mutableStateOf(false) }
    val glass = remember { GlassState() }
    val scene = remember { OverworldScene(false) }
    val cam = remember { mutableDoubleStateOf(scene.cameraTarget) }
    val follow = remember { mutableStateOf(true) }
    val fetch: (Boolean) -> Unit = { force ->
        scope.launch {
            loading = true
            val result = WorldRepository.fetchWorld(context, force)
            result.onSuccess { world = it; error = null }
            result.exceptionOrNull()?.let { error = it.message ?: it.toString() }
            loading = false
        }
    }
    LaunchedEffect(Unit) { WorldRefresher(context, worldState, scene, progress, errorState).run() }
    val w = world
    val showStation: (String) -> Unit = { key ->
        val station = w?.findStationByName(key)
        if (station != null) Toast.makeText(context, station.about.ifBlank { station.title }, Toast.LENGTH_SHORT).show()
    }
    LazyColumn(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(Modifier.fillMaxWidth()) {
                    Text("Snowball", Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
                    if (loading) CircularProgressIndicator() else Button(onClick = { fetch(true) }) { Text("Refresh") }
                }
                error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                if (w == null) {
                    if (!loading) Text("No world yet", style = MaterialTheme.typography.bodyMedium)
                } else {
                    if (w.phaseName.isNotBlank()) Text(w.phaseName, style = MaterialTheme.typography.titleMedium)
                    if (w.youAreHere.isNotBlank()) Text("You are here: " + w.youAreHere, style = MaterialTheme.typography.bodyMedium)
                    if (w.nextGate.isNotBlank()) Text("Next gate: " + w.nextGate, style = MaterialTheme.typography.bodyMedium)
                    if (w.deadline.isNotBlank()) Text("Deadline " + w.deadline + " (" + w.daysLeft + " days left)", style = MaterialTheme.typography.bodySmall)
                    LinearProgressIndicator(progress = { w.overall.toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
                    if (w.stale) Text("Stale", style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        if (w != null) {
            item { snowballRoom(scene, w, w.youAreHere, cam, follow, error, showStation, false, null) }
            items(w.stations.map { it as SnowStation }) { station ->
                placeCard(station, glass) { showStation(station.key) }
            }
        }
    }
}
