package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Union type for tool icons.
 * - Drawable: a drawable resource id
 * - Vector: an ImageVector
 */
sealed class ToolIcon {
    /**
     * Data class, so icons with the same resource id compare equal.
     */
    data class Drawable(val res: Int) : ToolIcon()
    data class Vector(val vector: ImageVector) : ToolIcon()
}
