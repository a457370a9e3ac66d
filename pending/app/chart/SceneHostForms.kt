package app.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.code.ui.PixelCanvas
import app.scene.SceneLayer
import app.scene3.GlassState
import app.sheet.LocalSheetPadding
import java.time.LocalTime

/**
 * The insets a scene host gives its content: the host's content padding at the top and bottom.
 * Lost from the first commit; written from its callers (content pads itself by them, or reads
 * top and bottom).
 */
class SceneInsets(val top: Dp, val bottom: Dp) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = 0.dp
    override fun calculateTopPadding(): Dp = top
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = 0.dp
    override fun calculateBottomPadding(): Dp = bottom
}

/** The scene insets of the nearest host (none outside a host). */
val LocalSceneInsets = staticCompositionLocalOf { SceneInsets(0.dp, 0.dp) }

/** The glass state of the nearest scene host (null outside a host). */
val LocalSceneHost = staticCompositionLocalOf<GlassState?> { null }

/** Pads by the nearest host's scene insets. */
fun Modifier.sceneInsetsPadding(): Modifier = composed { padding(LocalSceneInsets.current) }

/**
 * A screen over a scene: the scene layer fills the box behind, a scrim fades from the top, and
 * the content draws above. Lost from the first commit; written from its callers and the compiled
 * form of its show (a host remembers one GlassState, registered in activeScenes while it is in
 * composition; timeOfDay and hourOverride reach the scene's render as its hour and fixed time, as
 * the diorama's frames do; sceneHeight is the scene's pixel height, 216 unless given; the scrim's top stop is
 * alpha, its middle 0.45 × alpha, then clear).
 */
// Kept out of the build: this object repeats the first commit's app.chart.SceneHost (pending/app/chart/SceneHost.java),
// which is the class to build; the Kotlin forms below hand on to it once it compiles.
object SceneHost {
    /** Every GlassState a host in composition registered, in order. */
    @JvmField val activeScenes = LinkedHashSet<Any?>()

    /** The padding around a host's content (the scaffold provides the bars' insets). */
    @JvmField val LocalContentPadding = LocalSheetPadding
    @JvmField val localScene = LocalSheetPadding
    @JvmField val localInsets = LocalSheetPadding
    @JvmField val scene = LocalSheetPadding

    @JvmStatic
    @Composable
    fun show(
        scene: SceneLayer,
        modifier: Modifier = Modifier,
        timeOfDay: Double? = null,
        hourOverride: Double? = null,
        sceneHeight: Int = 216,
        scrimAlpha: Float = 0f,
        content: @Composable BoxScope.() -> Unit,
    ) {
        Host(scene, modifier, timeOfDay, hourOverride, null, 0.0, null, sceneHeight, scrimAlpha, content)
    }
}

/** The host under its own name; the scene's arguments as the callers name them. */
@Composable
fun SceneHost(
    scene: SceneLayer,
    modifier: Modifier = Modifier,
    progress: Double? = null,
    dim: Double? = null,
    hourOverride: Double? = null,
    style: Any? = null,
    sceneDim: Double? = null,
    userDim: Double? = null,
    tint: Color? = null,
    paletteRole: Int = 216,
    scrimAlpha: Float = 0f,
    alpha: Float = scrimAlpha,
    scrim: Float = alpha,
    humanity: Float = scrim,
    content: @Composable BoxScope.() -> Unit,
) {
    // The scene's own dim and the user's dim darken it together.
    val darken = 1.0 - (1.0 - (dim ?: sceneDim ?: 0.0)) * (1.0 - (userDim ?: 0.0))
    Host(scene, modifier, null, progress ?: hourOverride, style, darken, tint, paletteRole, humanity, content)
}

@Composable
private fun Host(
    scene: SceneLayer,
    modifier: Modifier,
    timeOfDay: Double?,
    fixedTime: Double?,
    style: Any?,
    darken: Double,
    tint: Color?,
    sceneHeight: Int,
    scrimAlpha: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    val glassState = remember { GlassState() }
    DisposableEffect(glassState) {
        SceneHost.activeScenes.add(glassState)
        onDispose { SceneHost.activeScenes.remove(glassState) }
    }
    val size = remember { mutableStateOf(IntSize.Zero) }
    val frame = remember { mutableStateOf<android.graphics.Bitmap?>(null) }
    LaunchedEffect(scene, style, size.value, sceneHeight, timeOfDay, fixedTime) {
        val box = size.value
        if (box.width <= 0 || box.height <= 0) return@LaunchedEffect
        val h = sceneHeight.coerceAtLeast(1)
        val w = (h.toLong() * box.width / box.height).toInt().coerceAtLeast(1)
        val canvas = PixelCanvas(w, h, 0)
        val start = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            val hour = timeOfDay ?: LocalTime.now().let { it.hour + it.minute / 60.0 }
            runCatching { scene.render(canvas, (now - start) / 1_000_000_000.0, hour, fixedTime) }
            val pixels = IntArray(canvas.pixels.size) { canvas.pixels[it] or 0xff000000.toInt() }
            frame.value = android.graphics.Bitmap.createBitmap(pixels, w, h, android.graphics.Bitmap.Config.ARGB_8888)
            glassState.tickCount.intValue++
        }
    }
    val padding = LocalSheetPadding.current
    Box(modifier.fillMaxSize().onSizeChanged {
        size.value = it
        glassState.sizeState.value = Offset(it.width.toFloat(), it.height.toFloat())
    }) {
        Canvas(Modifier.fillMaxSize()) {
            frame.value?.let {
                drawImage(it.asImageBitmap(), srcOffset = IntOffset.Zero, srcSize = IntSize(it.width, it.height),
                    dstSize = IntSize(this.size.width.toInt(), this.size.height.toInt()), filterQuality = FilterQuality.None)
            }
            if (darken > 0.0) drawRect(Color.Black.copy(alpha = darken.toFloat().coerceIn(0f, 1f)))
            if (tint != null) drawRect(tint.copy(alpha = tint.alpha * 0.35f))
        }
        if (scrimAlpha > 0f) {
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(
                Color.Black.copy(alpha = scrimAlpha), Color.Black.copy(alpha = 0.45f * scrimAlpha), Color.Transparent))))
        }
        CompositionLocalProvider(
            LocalSceneHost provides glassState,
            LocalSceneInsets provides SceneInsets(padding.calculateTopPadding(), padding.calculateBottomPadding()),
        ) {
            content()
        }
    }
}
