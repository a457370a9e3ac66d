package app.observe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * RoomKit.controlButton used by the call screen's control rows (Mute, Keypad, Speaker, Hold, Transcript). It is
 * called in compiled form: size (dp), changed and defaults flags, the icon, the composer, the caption, the tap
 * action, whether the control is on, whether it can be pressed. A parameter whose bit is set in defaults takes its
 * default: bit 3 the size (64 dp), bit 4 enabled (true). A round button (light fill when on, faint glass when off)
 * with the icon, and the caption below it; a disabled control is dimmed and ignores taps.
 */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun RoomKit.controlButton(
    size: Float, changed: Int, defaults: Int, icon: ImageVector?, composer: Composer, label: String,
    onClick: () -> Unit, active: Boolean, enabled: Boolean,
) {
    val side = if (defaults and (1 shl 3) != 0) 64f else size
    val canPress = if (defaults and (1 shl 4) != 0) true else enabled
    val content: @Composable () -> Unit = {
        Column(
            Modifier.alpha(if (canPress) 1f else 0.4f),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                Modifier.size(side.dp).clip(CircleShape)
                    .background(if (active) Color.White.copy(alpha = 0.85f) else Color.White.copy(alpha = 0.12f))
                    .clickable(enabled = canPress, onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                if (icon != null) {
                    Icon(icon, contentDescription = label, tint = if (active) Color.Black else Color.White,
                        modifier = Modifier.size((side * 0.4f).dp))
                }
            }
            Text(label, color = Color(QuestStyles.getLabelColor().toULong()), fontSize = 12.5.sp)
        }
    }
    // A composable lambda is, once compiled, a function of (Composer, changed).
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
