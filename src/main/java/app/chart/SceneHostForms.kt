package app.chart

import androidx.compose.runtime.internal.ComposableLambda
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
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
 * The insets a scene host gives its content: the host's content padding at the top and bottom. Used
 * by content pads itself by them, or reads top and bottom.
 */
class SceneInsets(val top: Dp, val bottom: Dp) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = 0.dp
    override fun calculateTopPadding(): Dp = top
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = 0.dp
    override fun calculateBottomPadding(): Dp = bottom

    /** The top inset in dp as the compiled screens read it (the black box scene's SceneHostContent). */
    fun top(): Float = top.value

    /** The bottom inset in dp as the compiled screens read it (the black box scene's SceneHostContent). */
    fun bottom(): Float = bottom.value
}

/** The scene insets of the nearest host (none outside a host). */
val LocalSceneInsets = staticCompositionLocalOf { SceneInsets(0.dp, 0.dp) }

/** The glass state of the nearest scene host (null outside a host). */
val LocalSceneHost = staticCompositionLocalOf<GlassState?> { null }

/** Pads by the nearest host's scene insets. */
fun Modifier.sceneInsetsPadding(): Modifier = composed { padding(LocalSceneInsets.current) }

/**
 * A screen over a scene, the host under its own name with the scene's arguments as the Kotlin
 * callers name them. It hands on to host, SceneHost.show (SceneHost.java: the scene fills the box
 * behind, a scrim fades from the top, the content draws above; its minSize and maxSize reach the
 * scene's render as hour and fixed time; sceneHeight is the scene's pixel height), and adds the
 * scene and user dim and the tint over the scene, and the host's locals for the content.
 */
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
    // Host (SceneHost.java) draws the scene and the scrim and registers its GlassState; this form adds
    // the dim and tint over the scene and the host's locals for the content.
    val padding = LocalSheetPadding.current
    val inner: @Composable BoxScope.() -> Unit = { sceneBodyContent(darken, tint, padding, content) }
    // A composable lambda is already a ComposableLambda; wrapping it again would have the wrapper cast it
    // to a function of arity 3, which a ComposableLambdaImpl does not report.
    val body = inner as ComposableLambda
    SceneHost.show(scene, modifier, timeOfDay, fixedTime, sceneHeight, scrimAlpha, body, currentComposer, 0, 0)
}

@Composable
private fun BoxScope.sceneBodyContent(
    darken: Double,
    tint: Color?,
    padding: PaddingValues,
    content: @Composable BoxScope.() -> Unit,
) {
    if (darken > 0.0 || tint != null) {
        Canvas(Modifier.matchParentSize()) {
            if (darken > 0.0) drawRect(Color.Black.copy(alpha = darken.toFloat().coerceIn(0f, 1f)))
            if (tint != null) drawRect(tint.copy(alpha = tint.alpha * 0.35f))
        }
    }
    CompositionLocalProvider(
        LocalSceneHost provides SceneHost.activeScenes.lastOrNull() as? GlassState,
        LocalSceneInsets provides SceneInsets(padding.calculateTopPadding(), padding.calculateBottomPadding()),
    ) {
        content()
    }
}
