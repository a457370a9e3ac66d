package app.chart.forms

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.scene.SceneLayer
import app.sheet.LocalSheetPadding

/**
 * Stands in for the Kotlin form of app.chart.SceneHost (SceneHost.java, the compiled form of the scene host): the Kotlin callers name show's arguments and
 * read the host's locals as members, which a Java class cannot offer. Each call hands on to app.chart.SceneHost.show.
 */
object SceneHost {
    /** Every GlassState a host in composition registered, in order (set). */
    @JvmField val activeScenes = app.chart.SceneHost.activeScenes

    /** The padding around a host's content (the scaffold provides the bars' insets). */
    @JvmField val LocalContentPadding = LocalSheetPadding
    @JvmField val localScene = LocalSheetPadding
    @JvmField val localInsets = LocalSheetPadding
    @JvmField val scene = LocalSheetPadding

    /** timeOfDay and hourOverride are the host's minSize and maxSize (the scene's hour and fixed time). */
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
        // The caller's composable lambda is already a ComposableLambda (see SceneHostForms' Host).
        val body = content as ComposableLambda
        app.chart.SceneHost.show(scene, modifier, timeOfDay, hourOverride, sceneHeight, scrimAlpha, body, currentComposer, 0, 0)
    }

    /**
     * The same host, for content that reads the host's time of day [t] (the hour the diorama renders:
     * [timeOfDay], else the wall clock's hour and minute), the rail band's height in pixels
     * ([height] dp times [railDimFrac]) and the reveal fraction (the host has none: 1 once shown).
     */
    @Composable
    fun show(
        scene: SceneLayer,
        height: Int,
        railDimFrac: Float,
        modifier: Modifier = Modifier,
        timeOfDay: Double? = null,
        content: @Composable BoxScope.(t: Float, measuredRailPx: Float, reveal: Float) -> Unit,
    ) {
        show(scene, modifier, timeOfDay, null, height, 0f) {
            val now = java.time.LocalTime.now()
            val t = (timeOfDay ?: (now.hour + now.minute / 60.0)).toFloat()
            val measuredRailPx = with(LocalDensity.current) { height.dp.toPx() } * railDimFrac
            content(t, measuredRailPx, 1f)
        }
    }
}
