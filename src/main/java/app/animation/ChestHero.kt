package app.animation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Used by the chest modal of the worry screens: the chest at the top of the modal, drawn as a plain
 * chest from its [art] key ("chest_<tier>", with "_open" once opened: the lid then stands raised),
 * a soft halo behind it when [glow], smaller when [compact], then the [caption] line and the
 * chest's [title].
 */
@Composable
fun ChestHero(art: String, glow: Boolean, compact: Boolean, caption: String, title: String) {
    val open = art.endsWith("_open")
    val ink = LocalContentColor.current
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Canvas(Modifier.size(if (compact) 72.dp else 112.dp)) {
            val w = size.width
            val h = size.height
            if (glow) drawCircle(Color(0xFFFFD27A).copy(alpha = 0.22f), radius = w * 0.5f)
            val body = Size(w * 0.64f, h * 0.34f)
            val bodyTop = Offset(w * 0.18f, h * 0.48f)
            drawRoundRect(ink.copy(alpha = 0.85f), bodyTop, body, CornerRadius(w * 0.04f))
            val lidHeight = h * 0.16f
            val lidTop = if (open) Offset(w * 0.18f, h * 0.20f) else Offset(w * 0.18f, bodyTop.y - lidHeight)
            drawRoundRect(ink.copy(alpha = 0.65f), lidTop, Size(body.width, lidHeight), CornerRadius(w * 0.06f))
            drawRect(Color(0xFFFFD27A), Offset(w * 0.46f, bodyTop.y + body.height * 0.12f), Size(w * 0.08f, body.height * 0.3f))
        }
        Text(caption, style = MaterialTheme.typography.labelMedium, color = ink.copy(alpha = 0.7f))
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}
