@file:JvmName("HomeHudKt")
@file:JvmMultifileClass

package ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The home screen's HUD pieces.

/**
 * A labelled progress bar of the home HUD (used by its restart in app.ui.screens3.RecomposeLambda):
 * the [label] with the [detail] beside it, over a bar filled to [value] (0..1, clamped) in [color]
 * (a packed Color).
 */
@Composable
fun progressBar(label: String, value: Float, detail: String, color: Long, modifier: Modifier) {
    val tint = Color(color.toULong())
    Column(modifier) {
        Row(Modifier.fillMaxWidth()) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
            Text(detail, style = MaterialTheme.typography.labelMedium, color = tint)
        }
        LinearProgressIndicator(
            progress = { value.coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            color = tint,
        )
    }
}

/**
 * A section header of the home page (used by the dashboard page and the restart in
 * app.ui.screens3.LabelledRowLambda): the [title] and, at the row's end, the [detail] when there is one (the
 * board's "3/8"). Compiled form: changed flags, default mask (bit 1: no detail), composer, title, detail.
 */
fun homeSection(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, title: String, detail: String?) {
    val shownDetail = if (defaults and 2 != 0) null else detail
    val body: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 8.dp)) {
            Text(title.uppercase(), Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
            if (shownDetail != null) {
                Text(shownDetail, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
}
