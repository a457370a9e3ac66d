package app.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import global.tar.greatsage.ui.components.ToolIconBubble
import global.tar.greatsage.ui.components.toolColorForName

/**
 * The island's tool marks: a tool's or brand's icon tile and its accent colour. Used by the
 * island's flow body and news marks: brandIcon draws the named tool's tile (ToolIconBubble) in a
 * box of [size] with the glyph at [glyph], fading in when first shown if [animate]; colorFor is the
 * tool's accent (null for none).
 */
object ComposeHelpers {
    @Composable
    fun brandIcon(name: String, size: Dp, glyph: Dp, animate: Boolean = false) {
        var shown by remember { mutableStateOf(!animate) }
        LaunchedEffect(Unit) { shown = true }
        val alpha by animateFloatAsState(if (shown) 1f else 0f, tween(260), label = "brandIcon")
        Box(Modifier.graphicsLayer { this.alpha = alpha }) {
            ToolIconBubble(name, size, glyph)
        }
    }

    fun colorFor(tool: String?): Color? = toolColorForName(tool)

    /** [colorFor] as the compiled callers call it (the voice orb's colour while a tool runs, the quest overlay's tool colour). */
    @JvmStatic
    @JvmName("parseColor")
    fun colorForTool(tool: String?): Color? = colorFor(tool)
}
