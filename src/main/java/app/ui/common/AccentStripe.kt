package app.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * A thin accent stripe down the left edge of the area [modifier] gives it (the sent-mail card lays
 * it over its shell with matchParentSize).
 */
@Composable
fun AccentStripe(modifier: Modifier) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier) {
        val w = 3.dp.toPx()
        val inset = 12.dp.toPx()
        if (size.height > inset * 2) drawRect(color, Offset(0f, inset), Size(w, size.height - inset * 2))
    }
}
