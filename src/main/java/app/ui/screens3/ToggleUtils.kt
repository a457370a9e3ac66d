package app.ui.screens3

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.IntegrationViewModel2

/**
 * The integrations' permissions page (used by its compiled restart call, which hands it the
 * integrations' view model): one row each for notification access, contacts and SMS, showing whether
 * it is granted; Grant opens the notification-listener settings or asks for the runtime permission
 * (READ_CONTACTS, SEND_SMS, as the permission manager checks them), after which the view model
 * reports the status again.
 */
object ToggleUtils {
    @Composable
    @JvmStatic
    fun permissionsPage(viewModel: IntegrationViewModel2) {
        val state by viewModel.uiState.collectAsState()
        val context = LocalContext.current
        val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.reportIntegrationStatus()
        }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Permissions", fontSize = 18.sp)
            PermissionRow("Notification access", state.notificationAccessGranted) {
                context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            PermissionRow("Contacts", state.contactsPermissionGranted) { request.launch(Manifest.permission.READ_CONTACTS) }
            PermissionRow("SMS", state.smsPermissionGranted) { request.launch(Manifest.permission.SEND_SMS) }
        }
    }

    @Composable
    private fun PermissionRow(label: String, granted: Boolean, onGrant: () -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f), fontSize = 15.sp)
            if (granted) Text("Granted", fontSize = 13.sp) else TextButton(onClick = onGrant) { Text("Grant") }
        }
    }
}
