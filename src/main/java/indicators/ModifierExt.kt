@file:JvmName("ModifierExt")

package indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * The small indicators of the dictation pill's tail (app.overlay.DictatePillContent). Used by their
 * calls there: hint() while the clip is sent (THINKING), and progressBar(level, accent) fed by the
 * recorder's input level while listening.
 */

/** A small spinner: the clip is on its way. */
@Composable
fun hint() {
    CircularProgressIndicator(Modifier.size(16.dp), color = Color.White.copy(alpha = 0.8f), strokeWidth = 2.dp)
}

/** A thin bar in [color] filled to [level] (0..1) over a faint track of the same colour. */
@Composable
@JvmName("progressBar")
fun progressBar(level: Float, color: Color) {
    Box(
        Modifier
            .width(40.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(color.copy(alpha = 0.25f)),
    ) {
        Box(Modifier.fillMaxHeight().fillMaxWidth(level.coerceIn(0f, 1f)).background(color))
    }
}

/**
 * A round dot [size] across in [color] (the code room's status dot, ValueContent's third kind,
 * beside the pulsing PulseDot). Used by its restart call.
 */
@Composable
@JvmName("dot")
fun dot(size: androidx.compose.ui.unit.Dp, color: Color) {
    Box(Modifier.size(size).clip(androidx.compose.foundation.shape.CircleShape).background(color))
}
