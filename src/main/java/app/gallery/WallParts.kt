package app.gallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Pieces of the museum's walls as the Kotlin files written in compiled form call them (used by ScreenLambda4's
 * last kind: the "empty" item the museum grid shows when the hall shown has no pieces and nothing is loading).
 */
object WallParts {
    /**
     * The empty wall: at the entrance ([isDefault], no hall chosen) the museum is empty, inside a hall the hall is; an
     * Add button runs [onAdd] (the grid's add action).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun itemBody(changed: Int, composer: Composer, onAdd: () -> Unit, isDefault: Boolean) {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(spacing.dp * 3), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(if (isDefault) "The museum is empty." else "This hall is empty.", style = MaterialTheme.typography.bodyMedium)
                TextButton(onClick = onAdd) { Text("Add") }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
