/*
 * Groups integration settings, pending responses, the activity log, and permission and connection
 * flags in one immutable value, so a default instance means nothing granted, nothing connected and
 * no pending permission request.
 */
package global.tar.greatsage.ui.viewmodel

import app.integration.ActivityEntry
import global.tar.greatsage.integration.IntegrationSettings
import global.tar.greatsage.integration.PendingResponse

data class IntegrationUiState(
    val settings: IntegrationSettings = IntegrationSettings(),
    val pendingResponses: List<PendingResponse> = emptyList(),
    val activityLog: List<ActivityEntry> = emptyList(),
    val notificationAccessGranted: Boolean = false,
    val contactsPermissionGranted: Boolean = false,
    val smsPermissionGranted: Boolean = false,
    val isConnected: Boolean = false,
    val pendingPermissionRequest: String? = null,
)
