package app.ui.screens3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import global.tar.greatsage.ui.components.CkIcons

/**
 * Used by the kitchen's capture button, which looks the camera up by name and draws it only when
 * found; the recorder header, which draws one tile per recording kind: lecture, person, outside:
 * the app's line icons (CkIcons) by name.
 */
object IconSet {
    private val byName: Map<String, ImageVector> by lazy { mapOf(
        "camera" to CkIcons.Camera,
        "lecture" to CkIcons.Book,
        "person" to CkIcons.Person,
        "outside" to CkIcons.Leaf,
    ) }

    /** The icon of that name, or null when there is none. */
    fun find(name: String): ImageVector? = byName[name]

    /** The icon of that name; a name with no icon throws NoSuchElementException. */
    @JvmStatic
    fun iconFor(name: String): ImageVector = byName.getValue(name)
}

/**
 * Draws a line icon at [size], tinted with [color].
 */
@Composable
fun StrokeIcon(icon: ImageVector, modifier: Modifier = Modifier, size: Dp, color: Color) {
    Icon(icon, contentDescription = null, modifier = modifier.size(size), tint = color)
}
