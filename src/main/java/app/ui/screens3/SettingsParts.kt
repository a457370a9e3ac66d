package app.ui.screens3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.dashboard.IntegrationViewModel2

/**
 * Pieces of the settings pages in the compiled callers' form (composer and flags last). Used by
 * ScreenLambda4 kinds 17 (the "connections" page) and 16 (the overview's tile rows).
 */
object SettingsParts {
    /**
     * The connections page: each messaging integration with whether it is on, the response mode,
     * the permissions the integrations need and whether the gateway is connected, as the view
     * model's state holds them, the Gmail row, and a Done button that runs [onClose] (the page's back action).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun contactEditor(viewModel: IntegrationViewModel2, onClose: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ContactEditor(viewModel, onClose) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** One overview tile in its row ([modifier] carries the row's weight): the page's title; a tap runs [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tileButton(tile: SettingsTile, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { TileButton(tile, modifier, onClick) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Composable
private fun TileButton(tile: SettingsTile, modifier: Modifier, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Text(
        tile.title,
        modifier.clip(RoundedCornerShape(16.dp)).background(colors.surfaceVariant).clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 18.dp),
        color = colors.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
private fun ContactEditor(viewModel: IntegrationViewModel2, onClose: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val settings = state.settings
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Integrations list (MessengerApps): each app's mark in its colour, its name and whether it is on.
        for (app in MessengerApps.apps as List<AppIntegration>) {
            val on = when (app.key) {
                "whatsapp" -> settings.whatsappEnabled
                "telegram" -> settings.telegramEnabled
                "sms" -> settings.smsEnabled
                else -> settings.signalEnabled
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (app.brand != null) Icon(painterResource(app.brand!!), null, Modifier.size(18.dp), tint = Color.Unspecified)
                else Icon(app.icon, null, Modifier.size(18.dp), tint = Color(app.color.toULong()))
                Spacer(Modifier.width(10.dp))
                StatusRow(app.name, on)
            }
        }
        // Gmail row of the connections page (SettingsComposable body 0): a tap starts the sign-in.
        (SettingsComposable(LocalContext.current, 0) as (Composer, Int) -> Unit)(currentComposer, 0)
        Text("Replies: ${settings.responseMode}", style = MaterialTheme.typography.bodyMedium)
        StatusRow("Notification access", state.notificationAccessGranted)
        StatusRow("Contacts permission", state.contactsPermissionGranted)
        StatusRow("SMS permission", state.smsPermissionGranted)
        StatusRow("Connected", state.isConnected)
        TextButton(onClick = onClose) { Text("Done") }
    }
}

@Composable
private fun StatusRow(label: String, on: Boolean) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyLarge)
        Text(if (on) "On" else "Off", style = MaterialTheme.typography.bodyMedium)
    }
}
