package app.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The body of ListUtils.listRow (used by its restart in FlaggedComposable, which hands it a colour
 * and an on flag): a row's marker, a dot in [color] (a raw Color value), full when [enabled], faded
 * when not. Compiled order: flags, colour, composer, enabled.
 */
object ListRows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun listRow(changed: Int, color: Long, composer: Composer, enabled: Boolean) {
        compat.compose.ComposableCalls.invoke(listRowBody, color, enabled, composer, changed)
    }

    private val listRowBody: @Composable (Long, Boolean) -> Unit = { color, enabled ->
        Row(Modifier.padding(vertical = 4.dp)) {
            val tint = Color(color.toULong())
            Box(Modifier.size(10.dp).clip(CircleShape).background(if (enabled) tint else tint.copy(alpha = 0.3f)))
        }
    }
}
