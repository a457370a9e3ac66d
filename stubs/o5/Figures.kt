// Part of the short-named holder o5.c_2 (see c_2.java): its app member e, a figure in large type, composed here in
// Kotlin (material3 Text takes value-class parameters Java cannot pass) and called by c_2.e with the composer.
package o5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Figures {
    /** [text] at [size] sp, semi-bold, in [color] (a packed colour; 0 takes the content colour), with [modifier]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun figure(size: Int, color: Long, composer: Composer, text: String, modifier: Modifier?) {
        val body: @Composable () -> Unit = {
            Text(
                text, modifier ?: Modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                fontSize = size.sp, fontWeight = FontWeight.SemiBold,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
