package app.ui.screens3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import global.tar.greatsage.data.code.CodeChange

/**
 * The rows of the forge's "What changed" sheet (used by ScreenLambda3's change sheet, kind 2): one row
 * per changed file of [changes], its name over its folder, its status and its "+additions −deletions"
 * count; a tap puts the file's path into [openPath], the cell whose non-null value makes the sheet show
 * that file (its image or its diff) instead of the list.
 */
class ChangeListContent(
    @JvmField val changes: List<CodeChange>,
    @JvmField val openPath: MutableState<*>,
    @JvmField val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(changes, key = { it.path }) { change ->
            Row(
                Modifier.fillMaxWidth().clickable { @Suppress("UNCHECKED_CAST") (openPath as MutableState<Any?>).value = change.path }.padding(horizontal = 4.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(change.path.substringAfterLast('/'), style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1, overflow = TextOverflow.Ellipsis)
                    val folder = change.path.substringBeforeLast('/', "")
                    if (folder.isNotEmpty()) {
                        Text(folder, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                Text(change.status, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 8.dp))
                Text("+" + change.additions + "  \u2212" + change.deletions, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
