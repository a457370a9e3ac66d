package app.compose.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Lost from the first commit; written from its caller, the call screen's Hold control (ScreenLambda3). */
object PlaybackIcons {
    /** Filled.Pause, built on first use and kept for later compositions. */
    @JvmField var pauseIcon: ImageVector? = null
}
