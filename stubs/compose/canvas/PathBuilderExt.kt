// Stands in for androidx.compose.ui.graphics.Path's add calls under the invented name
// compose.canvas.PathBuilderExt: the Java passes the path first; each call hands on to the real Path.
package compose.canvas

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path

object PathBuilderExt {
    @JvmStatic fun addRect(path: Path, rect: Rect) = path.addRect(rect, Path.Direction.CounterClockwise)

    @JvmStatic fun addOval(path: Path, oval: Rect) = path.addOval(oval, Path.Direction.CounterClockwise)

    @JvmStatic fun addRoundRect(path: Path, roundRect: RoundRect) = path.addRoundRect(roundRect, Path.Direction.CounterClockwise)

    @JvmStatic fun append(path: Path, other: Path) = path.addPath(other)

    @JvmStatic fun appendPath(path: Path, other: Path) = path.addPath(other)
}
