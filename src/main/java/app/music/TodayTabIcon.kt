@file:JvmName("TodayTabIcons")

package app.music

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.Category
import compose.canvas.Color2

/**
 * Used by the navigation bar row, ComposeLambda's nav kind, SageNavBar.kt:82, as its "Today" tab's icon
 * content. The tab is selected while [current] is the Dashboard. An explicit [tint] shows at full alpha when
 * selected and at 0.72 otherwise, as the logo tab beside it; with none, the theme's primary text colour when
 * selected, its secondary text colour otherwise.
 */
fun todayTabIcon(tint: Color2?, current: Category): @Composable () -> Unit = {
    val selected = current == Category.Dashboard
    val color = when {
        tint != null -> Color(tint.value.toULong()).copy(alpha = if (selected) 1f else 0.72f)
        selected -> MaterialTheme.colorScheme.onSurface
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    Icon(Icons.Outlined.Today, "Today", Modifier.size(20.dp), tint = color)
}
