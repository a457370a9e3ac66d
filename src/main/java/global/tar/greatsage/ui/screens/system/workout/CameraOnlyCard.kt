package global.tar.greatsage.ui.screens.system.workout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType

/**
 * The workout hub's card when training has no tracks yet: tracks are only opened by camera-verified
 * work.
 */
@Composable
fun CameraOnlyCard() {
    Text("TRACKS", style = SageType.monoSmall, color = SageColors.textMuted)
    Text(
        "Tracks open once the camera verifies a set. Clear a physical quest on the System board.",
        style = SageType.monoSmall,
        color = SageColors.textMuted.copy(alpha = 0.75f),
    )
}
