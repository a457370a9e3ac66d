package app.ui.ext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * A label and a note of one text each, restarted by the screens' text lambda (TextContentLambda kinds
 * 21 and 22, next to the forge glass's note and summary). Lost from the first commit; written from
 * its callers, which pass the composer and flags first.
 */
object ModifierExt {

    /**
     * The CallReceived icon of the call list's incoming rows; the list's inlined icon getter builds it and writes
     * it back here.
     */
    @JvmField var callReceivedIcon: androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.AutoMirrored.Filled.CallReceived
    @JvmStatic
    fun extLabel(composer: Composer, changed: Int, text: String) {
        @Suppress("UNCHECKED_CAST")
        (label as Function3<String, Composer, Int, Unit>).invoke(text, composer, changed)
    }

    @JvmStatic
    fun extNote(composer: Composer, changed: Int, text: String) {
        @Suppress("UNCHECKED_CAST")
        (note as Function3<String, Composer, Int, Unit>).invoke(text, composer, changed)
    }

    private val label: @Composable (String) -> Unit = { text ->
        Text(text.uppercase(), Modifier.padding(vertical = 4.dp), color = Color.White.copy(alpha = 0.6f),
            fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
    }

    private val note: @Composable (String) -> Unit = { text ->
        Text(text, Modifier.fillMaxWidth().padding(vertical = 4.dp), color = Color.White.copy(alpha = 0.75f), fontSize = 12.sp)
    }
}
