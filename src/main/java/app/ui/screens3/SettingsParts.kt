package app.ui.screens3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.IntegrationViewModel2

/**
 * Pieces of the settings pages in the compiled callers' form (composer and flags last). Lost from
 * the first commit; written from their caller, ScreenLambda4 kind 17 (the "connections" page).
 */
object SettingsParts {
    /**
     * The connections page: each messaging integration with whether it is on, the response mode,
     * the permissions the integrations need and whether the gateway is connected, as the view
     * model's state holds them, and a Done button that runs [onClose] (the page's back action).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun contactEditor(viewModel: IntegrationViewModel2, onClose: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ContactEditor(viewModel, onClose) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Composable
private fun ContactEditor(viewModel: IntegrationViewModel2, onClose: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val settings = state.settings
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        StatusRow("WhatsApp", settings.whatsappEnabled)
        StatusRow("Telegram", settings.telegramEnabled)
        StatusRow("SMS", settings.smsEnabled)
        StatusRow("Signal", settings.signalEnabled)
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
