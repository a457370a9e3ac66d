package app.ui.components3

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own icons (Icons) are drawn by the icon tables: IconPaths is app.ui3.IconPathFactory (kinds 6-29),
 * GlyphPaths is IconDrawer2 and SymbolPaths is IconDrawer (whose star takes a bare path builder); the strokes
 * go through IconDrawing.strokePath and UiCallback's polyline.
 */
@RunWith(RobolectricTestRunner::class)
class IconTablesTest {
    /** Every point a move or a line of [icon]'s paths goes to. */
    private fun points(icon: ImageVector): Set<Pair<Float, Float>> {
        val out = HashSet<Pair<Float, Float>>()
        fun walk(group: VectorGroup) {
            for (child in group) {
                when (child) {
                    is VectorGroup -> walk(child)
                    is VectorPath -> child.pathData.forEach { node ->
                        when (node) {
                            is PathNode.MoveTo -> out += node.x to node.y
                            is PathNode.LineTo -> out += node.x to node.y
                            else -> Unit
                        }
                    }
                }
            }
        }
        walk(icon.root)
        return out
    }

    private fun assertDrawn(name: String, icon: ImageVector, vararg expected: Pair<Float, Float>) {
        val drawn = points(icon)
        assertTrue("$name is not the first commit's drawing: $drawn", drawn.containsAll(expected.toList()))
    }

    @Test
    fun theIconsAreTheFirstCommitsDrawings() {
        // IconDrawer 0: a square outline, a dot above a bar.
        assertDrawn("info", Icons.infoIcon, 3f to 3f, 21f to 21f, 10.5f to 6.5f, 13f to 17f)
        // IconDrawer2 2: a box with a handle from its corner.
        assertDrawn("search", Icons.searchIcon, 4f to 4f, 16f to 16f, 21f to 21f)
        // IconPathFactory 20: a tick, stroked through UiCallback's polyline.
        assertDrawn("check", Icons.checkIcon, 4f to 12f, 10f to 18f, 20f to 6f)
        // IconPathFactory 29 (its default kind): the chevron down.
        assertDrawn("chevron down", Icons.chevronDownIcon, 4f to 9f, 12f to 17f, 20f to 9f)
    }
}
