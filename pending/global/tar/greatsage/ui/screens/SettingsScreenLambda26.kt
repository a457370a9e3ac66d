/*
 * Forwards every captured argument of one settings entry to settingsScreenContent, adding the
 * Composer and flag it is invoked with.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// Recomposition callback that re-runs the settings entry with the arguments it captured.
class SettingsScreenLambda26(val title: String, val subtitle: String, val icon: ImageVector, val enabled: Boolean, val onClick: () -> Unit, val modifier: Modifier, val changed: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Only the Composer and recomposeChanged come from the call; changed and defaults keep the
    // values fixed at construction.
    settingsScreenContent(
        title = title,
        subtitle = subtitle,
        icon = icon,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        changed = changed,
        defaults = defaults,
        composer = p1,
        recomposeChanged = p2
    )
  }
}
