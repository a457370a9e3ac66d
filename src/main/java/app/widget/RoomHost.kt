package app.widget

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The quest room open over the app, for the rooms whose pages have no screen of their own in the
 * tree: the Word ("word",
 * DictateScreenKt.WordPage), the block ("block", a0_2.d) and before-and-after ("surface",
 * ThinkingOrbsKt.SurfacePage). Lost from the first commit with those pages; written from their
 * caller (the app content draws them after the app, beside the walk, mobility and tribunal pages)
 * and from the room a quest opens (RoomItem, as WidgetIntents.widgetFor picks it). Holds null while
 * no room is open.
 */
object RoomHost {
    @JvmField
    val open = MutableStateFlow<RoomItem?>(null)

    /**
     * The page of the room [key]: nothing unless that room is open; then, over the app, the room's
     * action as its title, its quest's title and description, and Close (or back), which closes
     * the room.
     */
    @Composable
    fun Page(key: String) {
        val room = open.collectAsState().value
        if (room == null || room.key != key) return
        val close = { if (open.value === room) open.value = null }
        BackHandler(onBack = close)
        Column(
            Modifier.fillMaxSize().background(Color(0xFF101014)).statusBarsPadding().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(room.action, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
            Text(room.quest.title, color = Color.White.copy(alpha = 0.9f), fontSize = 16.sp)
            if (room.quest.description.isNotBlank()) {
                Text(room.quest.description, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
            }
            TextButton(onClick = close) { Text("Close", color = Color.White) }
        }
    }
}
