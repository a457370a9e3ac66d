@file:JvmName("HomeHudKt")
@file:JvmMultifileClass

package ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The home HUD's status overlay and its status, used by the overlay's restart
// (app.animation.DispatchLambda kind 3). Part of the HomeHudKt file class.

/** One status the home HUD shows over the home screen: its [label] and a [detail] line. */
data class HudStatus(val label: String, val detail: String)

/**
 * The status overlay of the home HUD: the [status]'s label, its [cells] (the status' cell row as
 * text) and its detail on a tonal surface; a tap runs [onTap].
 */
@Composable
fun statusOverlay(status: HudStatus, cells: String, onTap: () -> Unit, modifier: Modifier) {
    Surface(modifier = modifier.clickable(onClick = onTap), tonalElevation = 2.dp, shape = MaterialTheme.shapes.medium) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(status.label, style = MaterialTheme.typography.labelMedium)
            if (cells.isNotEmpty()) Text(cells, style = MaterialTheme.typography.titleSmall)
            Text(status.detail, style = MaterialTheme.typography.bodySmall)
        }
    }
}
