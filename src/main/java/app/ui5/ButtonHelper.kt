@file:Suppress("unused")

package app.ui5

import androidx.compose.material3.Icon as M3Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's icon composables: the Material 3 Icon for a vector or a painter under the names the
 * screens call (tint as a packed colour; Unspecified keeps the content colour).
 */
object ButtonHelper {


    @Composable
    @JvmStatic
    @JvmName("icon")
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("icon")
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("Icon")
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("Icon")
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("drawIcon")
    fun drawIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("drawIcon")
    fun drawIcon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("Button")
    fun Button(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("Button")
    fun Button(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("button")
    fun button(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("button")
    fun button(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("showIconLabel")
    fun showIconLabel(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("showIconLabel")
    fun showIconLabel(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("IconButton")
    fun IconButton(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("IconButton")
    fun IconButton(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("render")
    fun render(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("render")
    fun render(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("iconButton")
    fun iconButton(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("iconButton")
    fun iconButton(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("showLabel")
    fun showLabel(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("showLabel")
    fun showLabel(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("showIcon")
    fun showIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("showIcon")
    fun showIcon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("labeledIcon")
    fun labeledIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(imageVector, contentDescription, modifier, tint)

    @Composable
    @JvmStatic
    @JvmName("labeledIcon")
    fun labeledIcon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        M3Icon(painter, contentDescription, modifier, tint)
}
