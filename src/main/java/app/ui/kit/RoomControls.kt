package app.ui.kit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.observe.RoomKit

/*
 * The rooms' glass controls as the Kotlin room screens use them. Used by MobilityRoomKt: a glass
 * pane behind a control, a tap, the pane of a text field and the room's full-width button.
 */

/** A dark glass pane in [shape]: the backdrop dimmed by [alpha] with a faint light rim. */
fun Modifier.glass(shape: Shape = RoundedCornerShape(20.dp), alpha: Float = 0.5f): Modifier =
    clip(shape)
        .background(Color.Black.copy(alpha = alpha.coerceIn(0f, 1f)), shape)
        .border(1.dp, Color.White.copy(alpha = 0.14f), shape)

/** Calls [onClick] when tapped (the rooms' press helper, RoomKit.pressable). */
fun Modifier.tappable(onClick: () -> Unit): Modifier = RoomKit.pressable(this, onClick)

/** The pane behind a text field: a lighter glass with rounded corners. */
fun Modifier.fieldBackground(): Modifier = glass(RoundedCornerShape(14.dp), 0.35f)

/** The room's button: [text] centred on a glass pill that calls [onClick] when tapped. */
@Composable
fun RoomButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(
        text,
        modifier
            .glass(RoundedCornerShape(50), 0.55f)
            .tappable(onClick)
            .padding(vertical = 14.dp, horizontal = 20.dp),
        color = RoomInk.accent,
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
    )
}
