// Stand-in for compose-ui-graphics' Path helpers with their Kotlin defaults (androidx.compose.ui.graphics.Path
// addPath) under the short name G0.O_2, as compiled Java calls them with the path first:
// a(path, other) adds the other path at no offset. The path itself is written Path.
@file:Suppress("unused", "ClassName")

package G0

import androidx.compose.ui.graphics.Path

object O_2 {
    @JvmStatic
    fun a(path: Path, other: Path) = path.addPath(other)
}
