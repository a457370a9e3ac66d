@file:Suppress("unused")

package app.ui.components3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.KeyboardVoice
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.ScreenLockPortrait
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The rest of the settings rows' icons (used by SettingsRowsContent): listen with the screen off,
 * thoughts, the dictate bubble, dictation cleanup and app lock. Plain Material icons that fit each
 * row.
 */
object ExtraIcons {
    @JvmField val screenOff: ImageVector = Icons.Filled.ScreenLockPortrait
    @JvmField val thoughts: ImageVector = Icons.Filled.Psychology
    @JvmField val voiceIcon: ImageVector = Icons.Filled.KeyboardVoice
    @JvmField val cleanup: ImageVector = Icons.Filled.CleaningServices
    @JvmField val lock: ImageVector = Icons.Filled.Lock
}
