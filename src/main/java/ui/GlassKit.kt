@file:JvmName("GlassKit")
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chart.SceneHost
import rooms.RoomState

// Used by the Pledge room: the rooms' glass kit. A room is its scene with the scene host's scrim over it;
// panels on it are frosted glass (a mostly opaque white fill with a fine white border) read in dark ink,
// and sheets open over a scrim that closes them when tapped.

/** The kinds of glass panel a room lays out, each with its corner radius, fill and inner padding. */
enum class GlassKind(val radius: Dp, val fill: Float, val inset: Dp) {
    /** The room's leading panel. */
    Hero(24.dp, 0.78f, 20.dp),
    /** A content panel. */
    Pane(20.dp, 0.70f, 16.dp),
    /** One row of a list. */
    Row(16.dp, 0.62f, 14.dp),
}

/** Draws the element as a glass panel of [kind]. */
fun Modifier.glassModifier(kind: GlassKind): Modifier {
    val shape = RoundedCornerShape(kind.radius)
    return this
        .clip(shape)
        .background(Color.White.copy(alpha = kind.fill))
        .border(1.dp, Color.White.copy(alpha = 0.5f), shape)
}

/** The padding a room's scrolling content keeps from the screen edges and system bars. */
val LocalRoomInsets: ProvidableCompositionLocal<PaddingValues> =
    staticCompositionLocalOf { PaddingValues(horizontal = 16.dp, vertical = 24.dp) }

/**
 * A room: its scene [state] drawn behind the content by the scene host (app.chart.SceneHost, as the pledge room's
 * sibling, the wish list, draws its scene), [backdrop] the scene's pixel size (the look's 216) and [veil] the
 * host's scrim, then the content.
 */
@Composable
fun RoomFrame(state: RoomState, backdrop: Int, veil: Float, content: @Composable BoxScope.() -> Unit) {
    SceneHost(scene = state, paletteRole = backdrop, humanity = veil, content = content)
}

/**
 * A modal over a scrim: tapping the scrim calls [onDismiss]; the content sits in a glass sheet
 * at [contentAlignment].
 */
@Composable
fun GlassModal(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
    ) {
        Box(
            modifier
                .align(contentAlignment)
                .fillMaxWidth()
                .padding(14.dp)
                .glassModifier(GlassKind.Hero)
                // Taps inside the sheet stay in the sheet.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
            content = content,
        )
    }
}
