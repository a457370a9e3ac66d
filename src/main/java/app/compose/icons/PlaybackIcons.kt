package app.compose.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Used by the call screen's Hold control (ScreenLambda3). */
object PlaybackIcons {
    /** Filled.Pause, built on first use and kept for later compositions. */
    @JvmField var pauseIcon: ImageVector? = null
}
