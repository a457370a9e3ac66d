package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A pill (used by its restart lambda, ComposableInvoker4 kind 2, which hands it a text and a packed colour): the
 * [text] in [color] on a faint wash of the same colour, fully rounded. Compiled order: text, colour, composer,
 * flags.
 */
@Suppress("UNCHECKED_CAST")
fun pill(text: String, color: Long, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        val tint = Color(color.toULong())
        Text(
            text, color = tint, fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
            modifier = Modifier.background(tint.copy(alpha = 0.14f), RoundedCornerShape(50))
                .padding(horizontal = 10.dp, vertical = 3.dp),
        )
    }
    (body as (Composer, Int) -> Unit)(composer, changed and 1)
}
