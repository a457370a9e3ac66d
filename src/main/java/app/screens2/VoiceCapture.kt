package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The listening state of a voice capture: the words heard so far ([transcript], else [hint] while nothing is
 * heard), a round stop button that swells with the input [level] (0..1) while [listening], and under it
 * [caption] when there is one. A tap on the button runs [onStop].
 * Lost from the first commit; written from its caller, SceneContentLambda kind 3.
 */
@Composable
fun VoiceCapture(
    transcript: String?,
    listening: Boolean,
    level: Float,
    caption: String?,
    onStop: () -> Any?,
    hint: String?,
) {
    Column(
        Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(22.dp)).background(Color.Black.copy(alpha = 0.55f))
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val heard = transcript?.takeIf { it.isNotBlank() }
        Text(
            heard ?: hint.orEmpty(),
            color = if (heard != null) Color.White else Color.White.copy(alpha = 0.6f),
            fontSize = 17.sp,
            fontStyle = if (heard != null) FontStyle.Normal else FontStyle.Italic,
        )
        val swell = if (listening) 1f + 0.25f * level.coerceIn(0f, 1f) else 1f
        Box(
            Modifier.size(56.dp).scale(swell).clip(CircleShape).background(Color(0xFFFF6961))
                .clickable { onStop() },
            contentAlignment = Alignment.Center,
        ) {
            Box(Modifier.size(16.dp).clip(RoundedCornerShape(3.dp)).background(Color.White))
        }
        if (caption != null) {
            Text(caption, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
        }
    }
}
