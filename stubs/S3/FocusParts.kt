// Part of the short-named holder S3.r_2 (see r_2.kt): its app member f, the focus screen's refresh chip, composed here and called by r_2 with the composer (used by its caller ScreenLambda4, kind
// 13, and the source form of the same screen in the other version).
package S3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object FocusParts {
    /**
     * The focus page header's trailing chip: [icon] and the usage window's [label]; a tap runs [onTap] (the view
     * model's refresh, as the screen's REFRESH control does).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun refreshChip(icon: ImageVector, label: String, onTap: () -> Unit, composer: Composer) {
        val body: @Composable () -> Unit = {
            Row(
                Modifier.clickable(onClick = onTap).padding(horizontal = 6.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Icon(icon, contentDescription = "Refresh", modifier = Modifier.size(16.dp))
                Text(label, style = MaterialTheme.typography.labelSmall)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
