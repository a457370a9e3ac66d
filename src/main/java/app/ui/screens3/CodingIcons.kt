package app.ui.screens3

import androidx.compose.ui.graphics.vector.ImageVector
import global.tar.greatsage.ui.components.CkIcons

/**
 * Used by the coding session screen, which reads its icons by short names: the app's CkIcons under
 * those names. The build button shows the terminal, a hint line the info mark, a wrong answer
 * (cross) and the dismiss buttons the close mark.
 */
object CodingIcons {
    val build: ImageVector get() = CkIcons.Terminal
    val hint: ImageVector get() = CkIcons.Info
    val check: ImageVector get() = CkIcons.Check
    val cross: ImageVector get() = CkIcons.Close
    val close: ImageVector get() = CkIcons.Close
    val play: ImageVector get() = CkIcons.Play
}
