// The walk screen's helpers (class WalkScreenKt), as its compiled callers call them: the permission prompt's "already
// requested" state, the load-failed flag, the tabular-digit text style of the timer, distance and step figures, and the
// sheets' dimmed text colour and small caption style (used by the callers: "SAVING", "COUNTING", "PHYSICAL · MOVE"); the
// ride bar, the walk's colours, the walk page and screen, and the screen's sheets and small pieces (used by the phase
// body, the restart lambdas, the sheets' texts).
@file:JvmName("WalkScreenKt")

package app.walk.map

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.screens3.ThemeColors
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import compat.compose.textUnit
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.island.IslandColors
import app.tribunal.ScreenContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.border
import compose.canvas.Color2
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.anim.UiCallback
import app.reader.PaletteMapper
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style

/** Whether the walk's permission prompt was already shown once (the state PermissionRequester reads). */
fun isRequested(state: MutableState<Boolean>): Boolean = state.value

/** The value of a boolean flag state (the failed-load flag the ready sheet is given). */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * A text style whose digits all take one width ("tnum"), so running figures do not shift. Compiled
 * form with packed values: fontSize and letterSpacing as TextUnit longs, color as a Color long; mask
 * bit 1 leaves the colour unspecified, bit 2 the weight, bit 3 the letter spacing.
 */
fun tabularTextStyle(fontSize: Long, color: Long, fontWeight: FontWeight?, letterSpacing: Long, mask: Int): TextStyle =
    TextStyle(
        color = if (mask and 2 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight,
        letterSpacing = if (mask and 8 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
        fontFeatureSettings = "tnum",
    )

/**
 * The same tabular style in the Kotlin form the ready sheet's body calls (ScreenContentLambda of
 * app.music, kind 1): [fontSize] and [letterSpacing] as TextUnits, [fontColor] as a packed Color long (unspecified
 * when not given), [fontWeight] none unless given.
 */
fun tabularTextStyle(
    fontSize: TextUnit,
    fontColor: Long = Color.Unspecified.value.toLong(),
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
): TextStyle =
    TextStyle(
        color = Color(fontColor.toULong()),
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        fontFeatureSettings = "tnum",
    )

/** The sheets' ordinary text colour (the chips' labels), white on the dark sheet, as its packed Color long. */
@JvmField
val ColorDefaultText: Long = Color.White.value.toLong()

/** The sheets' warning colour (the ready sheet's note under the chips, a failed start), as its packed Color long. */
@JvmField
val ColorWarning: Long = Color(0xFFE8A33D).value.toLong()

/**
 * One chip of the ready sheet (used by the sheet's body, ScreenContentLambda of app.music, kind 1): the [label] in
 * [fontColor], on a faint pill; a chosen goal's chip is filled with [icon]'s colour (the light ground its dark label sits
 * on); [fill] tints the pill with the label's own colour (the quest's XP stake). With [onClick] (the goal chips:
 * IntValueLambda kind 2 sets the walk's minutes) the chip can be tapped.
 */
@Composable
fun Chip(label: String, fontColor: Long = ColorDefaultText, icon: Color2? = null, onClick: (() -> Any?)? = null, fill: Boolean = false) {
    val ink = Color(fontColor.toULong())
    val ground = when {
        icon != null -> Color(icon.value.toULong())
        fill -> ink.copy(alpha = 0.14f)
        else -> Color.White.copy(alpha = 0.08f)
    }
    val shape = RoundedCornerShape(50)
    var modifier = Modifier.clip(shape).background(ground, shape)
    if (icon == null) modifier = modifier.border(1.dp, Color.White.copy(alpha = 0.14f), shape)
    if (onClick != null) modifier = modifier.clickable { onClick() }
    Box(modifier.padding(horizontal = 14.dp, vertical = 8.dp), contentAlignment = Alignment.Center) {
        Text(label, style = tabularTextStyle(13.sp, fontColor, FontWeight.Medium))
    }
}

/**
 * The ready sheet's start button's pointer handler (used by the sheet's body, which keys it on the location grant):
 * each tap runs [onTap] (start the walk, or ask for location).
 */
class ScopedCallback(private val onTap: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (androidx.compose.ui.input.pointer.PointerInputScope) -> Unit {
    override suspend fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope) {
        scope.detectTapGestures(onTap = { onTap() })
    }
}

/** The sheets' secondary text colour (a grey on the dark sheet), as its packed Color long. */
@JvmField
val ColorDimmedText: Long = Color(0xFF9A9DA3).value.toLong()

/** The small spaced capitals above a sheet's heading ("SAVING", "PHYSICAL · MOVE"). */
@JvmField
val DetailTextStyle: TextStyle = TextStyle(
    color = Color(ColorDimmedText.toULong()),
    fontSize = 11.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 1.2.sp,
)

/** The walk screen's dark background (and the dark text on its light buttons), as its packed Color long. */
@JvmField
val ColorDark: Long = Color(0xFF0B0C0E).value.toLong()

/** The walk's accent, the walk island's blue, as its packed Color long. */
@JvmField
val ColorAccent: Long = IslandColors.Blue

/** The walk's success green (the quest stake's chip, the ride bar), the theme's own success colour. */
@JvmField
val ColorSuccess: Long = ThemeColors.getColorSuccess()

/**
 * The ride bar: a track across the width, filled up to [level] (0..1, animated), with a round marker
 * riding along it that shows the run figure for a run and the walker for a walk. The compiled call
 * form (level, changed, composer, modifier, run), as the judging sheet and the bar's restart lambda
 * call it. Used by its callers around its body, ButtonOrRideBarContent kind 1 (the track, and the
 * marker's travel the width less 12 dp).
 */
fun RideBar(level: Float, changed: Int, composer: Composer, modifier: Modifier, run: Boolean) {
    val content: @Composable () -> Unit = { RideBarContent(level, modifier, run) }
    // A composable lambda is, once compiled, a function of (Composer, changed).
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun RideBarContent(level: Float, modifier: Modifier, run: Boolean) {
    val progress = animateFloatAsState(level.coerceIn(0f, 1f), label = "ride")
    // The track (StateDrivenLambda kind 19) and the marker riding it are the body.
    BoxWithConstraints(modifier) { app.ui.screens3.ButtonOrRideBarContent(progress, run).invoke(this, currentComposer, 0) }
}

/**
 * The walk page of the app's layers: nothing while there is no walk; once a quest walk or a free
 * walk is activated, the walk screen over the app. Closing it ends the walk (WalkStopper: the
 * service stops, the server session ends and the walk is cleared), which removes the page.
 */
@Composable
fun WalkPage() {
    val walk by WalkQuestManager.state.collectAsState()
    val state = walk
    if (state != null) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val onClose = remember(context) {
            {
                scope.launch {
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.IO, WalkStopper(context.applicationContext, null) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
        }
        WalkScreen(state, onClose, null)
    }
}

/**
 * The walk screen for [state]: the walk's map (WalkMap, or MapStandIn where MapLibre's renderer cannot run), the
 * status capsule, the close button and, once the map is moved by hand, the recentre button,
 * and the sheet of its phase (ready, walking, judging, done, failed), as the screen's phase body
 * draws it; back and the close button close it. The ready sheet
 * starts the walk once location is granted (asked through the launcher); the walking sheet shows
 * the time walked, counted each second from [now] (the clock, the current time when null).
 */
@Composable
fun WalkScreen(state: WalkState, onClose: () -> Unit, now: Long?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val locationGranted = remember { mutableStateOf(hasLocation(context)) }
    val note = remember { mutableStateOf<String?>(null) }
    val attempts = remember { mutableIntStateOf(0) }
    val busy = remember { mutableStateOf(false) }
    val elapsed = remember { mutableLongStateOf(state.elapsedMillis(now ?: System.currentTimeMillis())) }
    // Whether the permission prompt was already shown once (isRequested, read by PermissionRequester).
    val requested = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        requested.value = true
        locationGranted.value = hasLocation(context)
    }
    // Prompt on entering: location, activity recognition and (API 33+) notifications at once, then activity
    // recognition alone while location is still missing; nothing once location is granted.
    LaunchedEffect(locationGranted.value, block = PermissionRequester(locationGranted.value, context, launcher, requested, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(state.phase, state.startedAt) {
        while (state.phase == WalkPhase.Walking) {
            elapsed.longValue = state.elapsedMillis(now ?: System.currentTimeMillis())
            delay(1000)
        }
    }
    BackHandler(onBack = onClose)
    val body = ScreenContentLambda(state, launcher, scope, context, onClose, locationGranted, note, attempts, busy, elapsed)
    // The live map where MapLibre's renderer can run; the drawn stand-in where it cannot.
    val mapAvailable = remember { mapRendererAvailable() }
    val follow = remember { mutableStateOf(true) }
    val recenter = remember { mutableIntStateOf(0) }
    Box(Modifier.fillMaxSize().background(Color(ColorDark.toULong()))) {
        if (mapAvailable) {
            WalkMap(state, state.here, follow.value, recenter.intValue, { follow.value = false }, Modifier.fillMaxSize())
        } else {
            MapStandIn(state, Modifier.fillMaxSize())
        }
        StatusCapsule(state, state.here, Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(top = 12.dp))
        RoundGlass(Icons.Filled.Close, Modifier.align(Alignment.TopStart).statusBarsPadding().padding(12.dp), onClick = onClose)
        // Once the map has been moved by hand, the recentre button brings the camera back onto the walker.
        if (mapAvailable && !follow.value) {
            RoundGlass(Icons.Filled.MyLocation, Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(12.dp), enabled = state.here != null) {
                follow.value = true
                recenter.intValue++
            }
        }
        AnimatedContent(targetState = state.phase, label = "walk") { phase ->
            // The phase body is the compiled AnimatedContent content: (scope, phase, composer, changed).
            @Suppress("UNCHECKED_CAST")
            compat.compose.ComposableCalls.invoke(body, this, phase, currentComposer, 0)
        }
    }
}

private fun hasLocation(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** The sheet at the bottom of the walk screen: a dark panel with rounded top corners. */
@Composable
private fun Sheet(content: @Composable ColumnScope.() -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(Color(0xFF16181C)).navigationBarsPadding().padding(24.dp),
            content = content,
        )
    }
}

/** A full-width light pill with dark text (the sheets' main action). */
@Composable
private fun SheetButton(label: String, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().height(56.dp).clip(RoundedCornerShape(28.dp)).background(Color.White).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = Color(ColorDark.toULong()), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }
}

private fun walkWord(state: WalkState, run: String, walk: String) = if (state.isRunMode) run else walk

/**
 * The ready sheet: the body (ScreenContentLambda of app.music, kind 1) on the sheet: what the walk is (quest or free, its
 * title), what it asks, the goal chips of a free walk (a tap sets the walk's minutes) or a quest's stake, minutes and
 * the time it counts by, a note when there is one (a failed start), and the start button: "Allow location" until
 * location is granted.
 */
@Composable
fun ReadySheet(state: WalkState, locationGranted: Boolean, note: String?, onStart: () -> Unit) {
    val body = remember(state, locationGranted, note, onStart) { app.music.ScreenContentLambda(state, locationGranted, note, onStart) }
    Sheet {
        body()
    }
}

/** The walking sheet: time walked, distance and steps, the goal's ride bar, and the end action. */
@Composable
fun WalkingSheet(state: WalkState, elapsed: Long, onStop: () -> Unit) {
    Sheet {
        Text(walkWord(state, "RUNNING", "WALKING"), style = DetailTextStyle)
        Spacer(Modifier.height(6.dp))
        Text(formatTime(elapsed), color = Color.White, fontSize = 44.sp, fontWeight = FontWeight.SemiBold, style = androidx.compose.ui.text.TextStyle(fontFeatureSettings = "tnum"))
        Spacer(Modifier.height(6.dp))
        Text(
            String.format(Locale.US, "%.2f km · %,d steps", state.distanceM / 1000.0, state.steps),
            color = Color(ColorDimmedText.toULong()),
            fontSize = 14.sp,
        )
        if (!state.free && state.durationMillis > 0L) {
            Spacer(Modifier.height(14.dp))
            RideBarContentFor(elapsed.toFloat() / state.durationMillis.toFloat(), state.isRunMode)
        }
        Spacer(Modifier.height(18.dp))
        HoldToEnd(if (state.free) "Hold to finish" else walkWord(state, "Hold to end the run early", "Hold to end early"), onStop)
    }
}

/**
 * The walk's hold-to-end pill: a light pill with [label]; holding it sweeps [fill] across it over
 * 1.5 s, and once full the phone buzzes and [onEnd] runs; letting go sooner drains it in 250 ms
 * (LaunchAnimationScope). Used by "Hold to end early", "Hold to finish" with its own fill and black
 * text and LaunchAnimationScope.
 */
@Composable
fun HoldToEnd(label: String, onEnd: () -> Unit, fill: Color = Color(ColorDimmedText.toULong()), textColor: Color = Color(ColorDark.toULong())) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val progress = remember { Animatable(0f) }
    val currentOnEnd by androidx.compose.runtime.rememberUpdatedState(onEnd)
    Box(
        Modifier.fillMaxWidth().height(56.dp).clip(RoundedCornerShape(28.dp)).background(Color.White)
            .pointerInput(Unit) {
                detectTapGestures(onPress = { LaunchAnimationScope(this, scope, progress, context) { currentOnEnd() } })
            },
        contentAlignment = Alignment.Center,
    ) {
        Box(Modifier.align(Alignment.CenterStart).fillMaxHeight().fillMaxWidth(progress.value.coerceIn(0f, 1f)).background(fill))
        Text(label, color = textColor, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * [HoldToEnd] in its compiled call form (label, onEnd, fill, textColor as packed colours, composer,
 * changed, defaults: bit 4 leaves the fill at its default, bit 8 the text colour), as the island's
 * restart lambda calls it.
 */
fun HoldToEnd(label: String, onEnd: () -> Unit, fill: Long, textColor: Long, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        when {
            defaults and 12 == 12 -> HoldToEnd(label, onEnd)
            defaults and 4 != 0 -> HoldToEnd(label, onEnd, textColor = Color(textColor.toULong()))
            defaults and 8 != 0 -> HoldToEnd(label, onEnd, Color(fill.toULong()))
            else -> HoldToEnd(label, onEnd, Color(fill.toULong()), Color(textColor.toULong()))
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun RideBarContentFor(level: Float, run: Boolean) = RideBarContent(level, Modifier.fillMaxWidth(), run)

/** Time as h:mm:ss, or m:ss below an hour. */
private fun formatTime(millis: Long): String {
    val totalSec = millis / 1000
    return if (totalSec >= 3600L) String.format(Locale.US, "%d:%02d:%02d", totalSec / 3600, totalSec / 60 % 60, totalSec % 60)
    else String.format(Locale.US, "%d:%02d", totalSec / 60, totalSec % 60)
}

/** The judging sheet: the walk's judging body (WalkLambdaContent, its sheet variant). */
@Composable
fun JudgingSheet(state: WalkState) {
    val body = remember(state) { WalkLambdaContent(state, 1) }
    Sheet {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(currentComposer, 0)
    }
}

/** The done sheet: the verdict, the distance and the XP awarded, and the close action. */
@Composable
fun DoneSheet(state: WalkState, onClose: () -> Unit) {
    Sheet {
        Text("COUNTED", style = DetailTextStyle)
        Spacer(Modifier.height(6.dp))
        Text(walkWord(state, "Run done.", "Walk done."), color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        val award = if (state.awardedXp > 0) " · +${state.awardedXp} XP" else ""
        Text(String.format(Locale.US, "%.2f km", state.distanceM / 1000.0) + award, color = Color(ColorSuccess.toULong()), fontSize = 15.sp)
        val verdict = state.verdict
        if (!verdict.isNullOrBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(verdict, color = Color(ColorDimmedText.toULong()), fontSize = 14.sp)
        }
        Spacer(Modifier.height(18.dp))
        SheetButton("Close", onClose)
    }
}

/** The failed sheet: why the walk did not count, and the retry and close actions. */
@Composable
fun FailedSheet(state: WalkState, onRetry: () -> Unit, onClose: () -> Unit) {
    Sheet {
        Text("NOT COUNTED", style = DetailTextStyle)
        Spacer(Modifier.height(6.dp))
        Text(walkWord(state, "The run didn't count.", "The walk didn't count."), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
        val verdict = state.verdict
        if (!verdict.isNullOrBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(verdict, color = Color(ColorDimmedText.toULong()), fontSize = 14.sp)
        }
        Spacer(Modifier.height(18.dp))
        SheetButton("Try again", onRetry)
        Spacer(Modifier.height(10.dp))
        Text(
            "Close",
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClose).padding(12.dp),
            color = Color(ColorDimmedText.toULong()),
            textAlign = TextAlign.Center,
        )
    }
}

/** The capsule at the top of the walk screen: a live dot while walking, the street, and the fix's accuracy. */
@Composable
fun StatusCapsule(state: WalkState, fix: WalkFix?, modifier: Modifier) {
    Row(
        modifier.clip(RoundedCornerShape(50)).background(Color(0xCC16181C)).padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        LiveDotContent(ColorSuccess, state.phase == WalkPhase.Walking)
        val place = state.street ?: walkWord(state, "Run", "Walk")
        val accuracy = fix?.let { String.format(Locale.US, " · ±%d m", it.accuracy.toInt()) } ?: ""
        Text(place + accuracy, color = Color.White, fontSize = 13.sp, maxLines = 1)
    }
}

/**
 * The map's stand-in where MapLibre's renderer cannot run: streets and blocks drawn on the dark ground,
 * the route's accurate fixes scaled to fit over them, and the walker's puck on the last one (the
 * drawing is UiCallback's kind 2).
 */
@Composable
fun MapStandIn(state: WalkState, modifier: Modifier) {
    @Suppress("UNCHECKED_CAST")
    Canvas(modifier, UiCallback(state, 2) as DrawScope.() -> Unit)
}

/** Whether MapLibre's renderer (its native library) loads here; where it does not, the walk screen draws MapStandIn. */
private fun mapRendererAvailable(): Boolean = runCatching { System.loadLibrary("maplibre") }.isSuccess

/**
 * The walk's live map: a MapLibre map view shown in the screen, kept in step with the screen's
 * lifecycle (PaletteMapper kind 9, which undoes itself and destroys the view on leaving); set up
 * once it exists (WalkMapEffect: the gestures, the camera listener, the last centre and the bundled
 * style with the walk's sources and layers); its sources redrawn from the walk and [fix] on every
 * change (WalkMapUpdater); the puck's pulse ring growing and fading (UiCallback kind 3); and, while
 * [follow] is on, the camera kept on [fix], whose place is kept as the map's last centre, again each
 * time [recenter] changes. Moving the map by hand while following calls [onPan] (CameraReasonListener).
 */
@Composable
fun WalkMap(state: WalkState, fix: WalkFix?, follow: Boolean, recenter: Int, onPan: () -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val mapView = remember {
        MapLibre.getInstance(context)
        MapView(context).also { it.onCreate(null) }
    }
    val mapState = remember { mutableStateOf<MapLibreMap?>(null) }
    val styleState = remember { mutableStateOf<Style?>(null) }
    // The camera listener reads the latest follow value through this state.
    val followState = remember { mutableStateOf(follow) }.apply { value = follow }
    @Suppress("UNCHECKED_CAST")
    AndroidView(UiCallback(mapView, 1) as (Context) -> MapView, modifier)
    DisposableEffect(lifecycle, mapView) { PaletteMapper(9, lifecycle, mapView).invoke(this) as DisposableEffectResult }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(mapView, block = WalkMapEffect(mapView, context, mapState, onPan, followState, styleState, null) as suspend CoroutineScope.() -> Unit)
    val style = styleState.value
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state, fix, style, block = WalkMapUpdater(state, fix, styleState, null) as suspend CoroutineScope.() -> Unit)
    val pulse = remember { Animatable(0f) }
    LaunchedEffect(style) {
        if (style != null) {
            @Suppress("UNCHECKED_CAST")
            pulse.animateTo(1f, infiniteRepeatable(tween(1600, easing = LinearEasing)), block = UiCallback(style, 3) as Animatable<Float, AnimationVector1D>.() -> Unit)
        }
    }
    val map = mapState.value
    LaunchedEffect(map, fix, follow, recenter) {
        if (map != null && fix != null && follow) {
            // At the zoom WalkMapInitializer opens the last centre with.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(fix.latitude, fix.longitude), 15.5))
            ItemBinding.saveLast(context, fix.latitude, fix.longitude)
        }
    }
}

/** A round glass button holding [icon] (the screen's close and recentre buttons); dimmed while disabled. */
@Composable
fun RoundGlass(icon: ImageVector, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    Box(
        modifier.size(44.dp).clip(CircleShape).background(Color(0x33FFFFFF)).clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, Modifier.size(22.dp), tint = if (enabled) Color.White else Color.White.copy(alpha = 0.4f))
    }
}

/**
 * The live dot: a small dot in [color] (a packed colour), lit while [enabled], dim otherwise. The
 * compiled call form (changed, color, composer, enabled), as its restart lambda calls it.
 */
fun LiveDot(changed: Int, color: Long, composer: Composer, enabled: Boolean) {
    val content: @Composable () -> Unit = { LiveDotContent(color, enabled) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun LiveDotContent(color: Long, enabled: Boolean) {
    val c = Color(color.toULong())
    Box(Modifier.size(8.dp).clip(CircleShape).background(if (enabled) c else c.copy(alpha = 0.35f)))
}

/**
 * The walk screen's chip (used by its restart lambda, ComposableInvoker2 kind 1, which hands it its compiled
 * arguments): the [label] on a rounded glass chip, filled with [color] (a packed colour) while [selected]; its text
 * in [tint] when one is given (the defaults leave it white); a tap runs [onClick] when one is given. Compiled order:
 * label, colour, selected, tint, action, composer, flags, defaults.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Chip(label: String, color: Long, selected: Boolean, tint: compose.canvas.Color2?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        val fill = Color(color.toULong())
        val ink = tint?.let { Color(it.value.toULong()) } ?: Color.White
        Box(
            Modifier.clip(RoundedCornerShape(50))
                .background(if (selected) fill else Color(0x33FFFFFF))
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(horizontal = 14.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            androidx.compose.material3.Text(label, color = ink, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
