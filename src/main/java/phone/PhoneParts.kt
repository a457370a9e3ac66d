package phone

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import compose.canvas.Color2

/**
 * Used by the phone room's people tab and dialer (ScreenLambda4): the room's glass card, its tap modifier and the
 * contact avatar, called in compiled form (composer, flags, defaults).
 */
object PhoneParts {
    /**
     * A glass card: [shape] (rounded 18 dp when left out, bit 1 of [defaults]), a faint light fill, or [tint] at
     * 14% when given, and a hairline edge [borderWidth] dp wide (1 dp when left out, bit 2), in the tint when given.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun card(modifier: Modifier, shape: Shape?, borderWidth: Float, tint: Color?, composer: Composer, changed: Int, defaults: Int): Modifier {
        val cardShape = if (defaults and 2 != 0 || shape == null) RoundedCornerShape(18.dp) else shape
        val edge = if (defaults and 4 != 0 || borderWidth <= 0f) 1f else borderWidth
        val fill = tint?.copy(alpha = 0.14f) ?: Color.White.copy(alpha = 0.06f)
        val line = tint?.copy(alpha = 0.4f) ?: Color.White.copy(alpha = 0.10f)
        return modifier.clip(cardShape).background(fill, cardShape).border(edge.dp, line, cardShape)
    }

    /** Runs [onClick] when tapped. */
    @JvmStatic
    fun tappable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /**
     * A round avatar [size] dp wide: the photo at [photoUrl] when there is one, else [name]'s initial on [color]
     * (a packed colour).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun avatar(name: String, color: Long, size: Int, photoUrl: String?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(
                Modifier.size(size.dp).clip(CircleShape).background(Color(color.toULong())),
                contentAlignment = Alignment.Center,
            ) {
                if (photoUrl != null) {
                    AsyncImage(model = photoUrl, contentDescription = name, modifier = Modifier.size(size.dp))
                } else {
                    Text(
                        name.trim().take(1).uppercase(), color = Color(Color2.contentColor.toULong()),
                        fontSize = (size * 0.4f).sp, fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        // A composable lambda is, once compiled, a function of (Composer, changed).
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
