// Stands in for: Compose's Path() factory (androidx.compose.ui.graphics.Path()), which the compiled
// chart lambdas call as compose.canvas.PathFactory.newPath.
@file:JvmName("PathFactory")

package compose.canvas

import androidx.compose.ui.graphics.Path

fun newPath(): Path = Path()
