// Stands in for androidx.compose.ui.graphics.Path's add calls under the invented name
// compose.canvas.PathBuilderExt: the Java passes the path first; each call hands on to the real Path.
package compose.canvas

import androidx.compose.ui.graphics.Path

object PathBuilderExt {
    @JvmStatic fun append(path: Path, other: Path) = path.addPath(other)

    @JvmStatic fun appendPath(path: Path, other: Path) = path.addPath(other)
}
