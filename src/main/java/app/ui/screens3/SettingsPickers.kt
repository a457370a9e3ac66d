package app.ui.screens3

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.R

// Used by ComposeBlocks' connections, voice-match, about and appearance sections: the messaging
// channel list, the home-widget row and its pin request, drawn in the installed theme's colours.

/** One messaging channel of the connections page: its key, its name and its icon (a drawable when the app has one). */
class ConnectionChannel(val key: String, val label: String, val iconRes: Int?, val icon: ImageVector)

/** The messaging channels Sage can read and answer, in the order the connections page lists them. */
object ConnectionChannels {
    val all: List<ConnectionChannel> = listOf(
        ConnectionChannel("whatsapp", "WhatsApp", R.drawable.ic_whatsapp, Icons.Filled.Phone),
        ConnectionChannel("telegram", "Telegram", R.drawable.ic_brand_telegram, Icons.Filled.Send),
        ConnectionChannel("signal", "Signal", null, Icons.Filled.Lock),
        ConnectionChannel("sms", "SMS", null, Icons.Filled.Email),
    )
}

/** The body of the about section's widget row. */
@Composable
fun HomeWidgetRowContent() {
    val colors = MaterialTheme.colorScheme
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("Home screen widget", color = colors.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text("Add Sage's widget to your home screen.", color = colors.onSurfaceVariant, fontSize = 12.sp)
        }
        Icon(Icons.Filled.KeyboardArrowRight, null, Modifier.size(18.dp), tint = colors.onSurfaceVariant)
    }
}

/**
 * Asks the launcher to pin the app's rooms widget (its provider global.tar.greatsage.widget.RoomsWidgetReceiver);
 * a launcher that cannot pin widgets is left alone.
 */
fun openHomeWidgetPicker(context: Context) {
    val manager = AppWidgetManager.getInstance(context)
    if (manager.isRequestPinAppWidgetSupported) {
        manager.requestPinAppWidget(
            ComponentName(context.packageName, "global.tar.greatsage.widget.RoomsWidgetReceiver"),
            null,
            null,
        )
    }
}
