package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.kit.glass

/**
 * The kinds of glass panel a scene's content stands on: the hero panel, a pane and a chip, each
 * with its corner radius, its darkness and the inset its content keeps. Used by the wish list
 * screen.
 */
enum class PanelKind(val radius: Dp, val alpha: Float, val inset: Dp) {
    Hero(24.dp, 0.55f, 18.dp),
    Pane(16.dp, 0.45f, 12.dp),
    Chip(999.dp, 0.35f, 6.dp),
}

/** Draws this element on the glass panel of [kind]. */
fun Modifier.panel(kind: PanelKind): Modifier = glass(RoundedCornerShape(kind.radius), kind.alpha)

/**
 * A sheet over the screen: a scrim that dismisses when tapped, and the content on a glass pane at
 * [alignment] (taps on the pane stay on it).
 */
@Composable
fun Sheet(onDismiss: () -> Unit, alignment: Alignment = Alignment.Center, content: @Composable BoxScope.() -> Unit) {
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
            .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss)
    ) {
        Box(
            Modifier.align(alignment).padding(16.dp).panel(PanelKind.Pane)
                .clickable(remember { MutableInteractionSource() }, null) {}
                .padding(PanelKind.Pane.inset),
            content = content,
        )
    }
}
