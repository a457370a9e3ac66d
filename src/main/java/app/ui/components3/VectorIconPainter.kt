package app.ui.components3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode
import androidx.compose.ui.graphics.vector.VectorPath

/**
 * A painter for a material icon that is made once, outside composition (DesignTokens' painter icons,
 * e.g. the chat's attach mark, which their callers read as a Painter; Compose's own vector painter is
 * made only inside composition). Used by those callers. Draws the icon's paths filled in the tint the
 * icon composable hands it (its colour filter), else in the paths' own fill; its size is the icon's
 * viewport, scaled to the space it is drawn in.
 */
class VectorIconPainter(private val vector: ImageVector) : Painter() {
    private val paths: List<Pair<Path, VectorPath>> by lazy {
        buildList { collect(vector.root, this) }
    }
    private var filter: ColorFilter? = null
    private var alpha: Float = 1f

    private fun collect(node: VectorNode, into: MutableList<Pair<Path, VectorPath>>) {
        when (node) {
            is VectorGroup -> node.forEach { collect(it, into) }
            is VectorPath -> into += PathParser().addPathNodes(node.pathData).toPath() to node
        }
    }

    override val intrinsicSize: Size get() = Size(vector.viewportWidth, vector.viewportHeight)

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        filter = colorFilter
        return true
    }

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun DrawScope.onDraw() {
        scale(size.width / vector.viewportWidth, size.height / vector.viewportHeight, pivot = androidx.compose.ui.geometry.Offset.Zero) {
            paths.forEach { (path, node) ->
                drawPath(path, node.fill ?: SolidColor(Color.Black), alpha = alpha * node.fillAlpha, colorFilter = filter)
            }
        }
    }
}
