package app.ui.screens3

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.scene3.GlassPointerJob
import app.scene3.GlassState
import app.scene3.OverworldScene
import app.scene3.Place
import app.scene3.WaterDrawLambda
import app.scene3.renderGlass
import app.scene3.runGlassGesture
import app.ui.components2.pane
import app.worry.Kugiri
import app.worry.KugiriStore
import app.worry.StartKugiri
import app.worry.Step
import app.worry.errorColor
import app.worry.primaryColor
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.hypot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One composable slot built by two callers, each with eight arguments: the kugiri form's lantern step
 * (LazyContentBuilder, kind [LANTERN]) and the body of the snowball room's scene view (SnowWorldViewKt, kind
 * [SNOW_WORLD]). Which constructor was used sets the kind, and invoke draws that body. The class is the Function3
 * that rememberComposableLambda calls (scope, composer, changed); each body runs in full each time (changed is not
 * handed on), reading the state it draws.
 */
class ComposeSlotLambda private constructor(private val kind: Int, private val captured: Array<Any?>) :
    Function3<Any?, Composer, Int, Unit> {

    /**
     * The kugiri form's last item (LazyContentBuilder's fourth item in KugiriScreen; used by its
     * caller and the screen's own state): the third step, what will be done next, written into [next], and the button
     * that lights the lantern. The button works only while the screen says the form is [ready] (what happened and
     * what next both written, nothing under way): it marks [saving], starts the session at the server (StartKugiri
     * with [description], [next] and the dial's [minutes], which also stores it), and on success empties the form,
     * keeps when the lantern was lit in [litAt] and opens the session's screen (KugiriStore.launchKugiriActivity); a
     * failure is shown as a toast and leaves the form as it was.
     */
    constructor(
        ready: Boolean,
        scope: CoroutineScope,
        context: Context,
        next: MutableState<String>,
        saving: MutableState<Boolean>,
        litAt: MutableState<Long?>,
        minutes: MutableIntState,
        description: MutableState<String>,
    ) : this(LANTERN, arrayOf(ready, scope, context, next, saving, litAt, minutes, description))

    /**
     * The body of the snowball room's scene view (SnowWorldView's BoxWithConstraints content; used by
     * its restart in SnowWorldViewKt and from the pieces it runs: the frame loop renderGlass, the drag
     * runGlassGesture, the tap GlassPointerJob and the frame drawer WaterDrawLambda). The overworld is
     * 216 px wide and 2720 rows tall; the view is scaled so those 216 px fill its width, and [cam] is
     * the first map row at its top. The frame is rendered 12 rows above and below the view (the loop
     * renders from floor(cam) - 12), so the drawer can shift it by the camera's move since the frame was
     * rendered. While [follow] holds, the loop keeps the walker 62% down the view; a drag stops
     * following and moves [cam] (a fling settles it). A tap on the walker makes him hop
     * (OverworldScene.moveTo); a tap on a place that is a station of the world runs [onPlace] with its
     * key. [debugTime] fixes the hour of the day (null: the clock); [debugMode] has no use here.
     * [renderer], when given, gets the frame, its sizes and the camera, as the glass surfaces over the
     * scene read them. [content] is drawn over the scene.
     */
    constructor(
        onPlace: ((String) -> Unit)?,
        renderer: GlassState?,
        debugMode: Boolean,
        scene: OverworldScene,
        follow: MutableState<Boolean>,
        cam: MutableDoubleState,
        debugTime: Double?,
        content: (@Composable () -> Unit)?,
    ) : this(SNOW_WORLD, arrayOf(onPlace, renderer, debugMode, scene, follow, cam, debugTime, content))

    // The lantern step's captures.
    private val ready: Boolean get() = captured[0] as Boolean
    private val scope: CoroutineScope get() = captured[1] as CoroutineScope
    private val context: Context get() = captured[2] as Context
    private val next: MutableState<String> get() = cast(captured[3])
    private val saving: MutableState<Boolean> get() = cast(captured[4])
    private val litAt: MutableState<Long?> get() = cast(captured[5])
    private val minutes: MutableIntState get() = captured[6] as MutableIntState
    private val description: MutableState<String> get() = cast(captured[7])

    // The scene view's captures.
    private val onPlace: ((String) -> Unit)? get() = cast(captured[0])
    private val renderer: GlassState? get() = captured[1] as GlassState?
    private val debugMode: Boolean get() = captured[2] as Boolean
    private val scene: OverworldScene get() = captured[3] as OverworldScene
    private val follow: MutableState<Boolean> get() = cast(captured[4])
    private val cam: MutableDoubleState get() = captured[5] as MutableDoubleState
    private val debugTime: Double? get() = captured[6] as Double?
    private val content: (@Composable () -> Unit)? get() = cast(captured[7])

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = when (kind) {
            LANTERN -> { { Lantern() } }
            else -> { { Content(p1 as BoxWithConstraintsScope) } }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Lantern() {
        Spacer(Modifier.height(18.dp))
        Step("3", "What you do next")
        Spacer(Modifier.height(10.dp))
        Box(Modifier.fillMaxWidth().pane(RoundedCornerShape(16.dp)).heightIn(min = 64.dp).padding(16.dp, 14.dp)) {
            if (next.value.isEmpty()) {
                Text("One thing, today.", color = errorColor.copy(alpha = 0.7f), fontSize = 16.sp)
            }
            BasicTextField(
                next.value,
                { next.value = it },
                Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = primaryColor, fontSize = 16.sp),
                cursorBrush = SolidColor(primaryColor),
            )
        }
        Spacer(Modifier.height(22.dp))
        Box(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(if (ready) primaryColor else Color.White.copy(alpha = 0.1f))
                .clickable(enabled = ready) { light() }
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                if (saving.value) "Lighting…" else "Light the lantern",
                color = if (ready) Color.Black else errorColor,
                fontSize = 16.sp,
            )
        }
        Spacer(Modifier.height(28.dp))
    }

    private fun light() {
        if (!ready || saving.value) return
        saving.value = true
        val what = description.value.trim()
        val then = next.value.trim()
        val griefMin = minutes.intValue
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val started = withContext(Dispatchers.IO) {
                StartKugiri(context, what, then, griefMin, null).invokeSuspend(Unit) as Result<Kugiri>
            }
            saving.value = false
            started.onSuccess {
                description.value = ""
                next.value = ""
                litAt.value = it.startedAt
                KugiriStore.launchKugiriActivity(context)
            }.onFailure {
                Toast.makeText(context, it.message ?: "Couldn't start it", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Composable
    private fun Content(p1: BoxWithConstraintsScope) {
        val widthPx = p1.constraints.maxWidth.takeIf { p1.constraints.hasBoundedWidth }?.coerceAtLeast(1) ?: 216
        val heightPx = p1.constraints.maxHeight.takeIf { p1.constraints.hasBoundedHeight }?.coerceAtLeast(1) ?: widthPx
        val scale = widthPx / 216f
        // Map rows the view shows, and the frame with 12 rows of margin either side.
        val rows = ceil(heightPx / scale).toInt().coerceIn(1, 2720)
        val height = rows + 24
        val maxOffset = (2720 - rows).coerceAtLeast(0).toDouble()
        val bitmap = remember(height) { Bitmap.createBitmap(216, height, Bitmap.Config.ARGB_8888) }
        val brush = remember(bitmap) { bitmap.asImageBitmap() }
        val rendered = remember { mutableDoubleStateOf(0.0) }
        val frameCounter = remember { mutableIntStateOf(0) }
        val wobble = remember { mutableDoubleStateOf(0.0) }
        val settle = remember { arrayOfNulls<Job>(1) }
        val scope = rememberCoroutineScope()
        val lifecycleOwner = LocalLifecycleOwner.current
        val glass = renderer
        if (glass != null) {
            SideEffect {
                glass.targetState.value = brush
                glass.frameCount.intValue = height
                glass.dirtyCount.intValue = widthPx
                glass.scaleState.floatValue = scale
                glass.wobbleOffsetState = cam
            }
        }
        LaunchedEffect(scene, bitmap, lifecycleOwner, debugTime) {
            renderGlass(height, lifecycleOwner, follow, cam, scene, rows.toDouble(), bitmap, glass, maxOffset, debugTime, rendered, frameCounter, wobble)
        }
        @Suppress("UNCHECKED_CAST")
        val draw = WaterDrawLambda(cam, scale, brush, height, frameCounter, rendered) as DrawScope.() -> Unit
        Box(Modifier.fillMaxSize()) {
            Canvas(
                Modifier.fillMaxSize()
                    .pointerInput(scene, maxOffset, scale) { runGlassGesture(settle, follow, wobble, scale, scope, cam, maxOffset) }
                    .pointerInput(scene, scale) {
                        GlassPointerJob({ x, y -> tap(x.toDouble(), y) }, scale, cam)
                    },
                draw,
            )
            content?.invoke()
        }
    }

    /** A tap at map point (x, y): the walker hops when hit; a station's place within reach is reported. */
    private fun tap(x: Double, y: Double) {
        // moveTo adds the rendered scroll to its y, so it is handed the row within the frame.
        scene.moveTo(x, y - scene.scroll, scene.lastTime)
        val handler = onPlace ?: return
        for (obj in scene.places) {
            val place = obj as Place
            if (scene.save.findStationByName(place.key) == null) continue
            val onAnchor = hypot(x - place.anchorX, y - place.anchorY) < 16.0
            val onLabel = abs(x - place.labelX) < OverworldScene.labelWidth(place.key) / 2 + 4 && abs(y - place.labelY) < 10.0
            if (onAnchor || onLabel) {
                handler(place.key)
                return
            }
        }
    }

    private companion object {
        const val LANTERN = 0
        const val SNOW_WORLD = 1

        @Suppress("UNCHECKED_CAST")
        fun <T> cast(value: Any?): T = value as T
    }
}
