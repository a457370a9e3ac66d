package app.math

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Used by the reliquary page header, beside the run count: the header's panic action, a red "PANIC"
 * label that runs [onPanic] when tapped.
 */
@Composable
fun panicLabel(onPanic: () -> Unit, modifier: Modifier?) {
    Text(
        "PANIC",
        modifier = (modifier ?: Modifier).clickable(onClick = onPanic).padding(horizontal = 10.dp, vertical = 6.dp),
        color = Color(0xFFFF6A6A),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.5.sp,
    )
}
