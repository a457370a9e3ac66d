package app.scene3

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.Job
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.hypot

/**
 * The body of the snowball room's scene view (SnowWorldView's BoxWithConstraints content; lost from
 * the first commit, written from its restart in SnowWorldViewKt and from the pieces it runs: the
 * frame loop renderGlass, the drag runGlassGesture, the tap GlassPointerJob and the frame drawer
 * WaterDrawLambda). The overworld is 216 px wide and 2720 rows tall; the view is scaled so those
 * 216 px fill its width, and [cam] is the first map row at its top. The frame is rendered 12 rows
 * above and below the view (the loop renders from floor(cam) - 12), so the drawer can shift it by
 * the camera's move since the frame was rendered. While [follow] holds, the loop keeps the walker
 * 62% down the view; a drag stops following and moves [cam] (a fling settles it). A tap on the
 * walker makes him hop (OverworldScene.moveTo); a tap on a place that is a station of the world runs
 * [onPlace] with its key. [debugTime] fixes the hour of the day (null: the clock); [debugMode]
 * has no use here. [renderer], when given, gets the frame, its sizes and
 * the camera, as the glass surfaces over the scene read them. [content] is drawn over the scene.
 */
class ComposeSlotLambda(
    private val onPlace: ((String) -> Unit)?,
    private val renderer: GlassState?,
    private val debugMode: Boolean,
    private val scene: OverworldScene,
    private val follow: MutableState<Boolean>,
    private val cam: MutableDoubleState,
    private val debugTime: Double?,
    private val content: (@Composable () -> Unit)?,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // The body runs in full each time (changed is not handed on), reading the camera and frames it draws.
        val body: @Composable () -> Unit = { Content(p1) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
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
}
