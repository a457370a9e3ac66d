package app.dashboard

import global.tar.greatsage.integration.PermissionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The integration view model's collector of the permission status (StateObserveJob builds it with
 * kind 4): each new state sets the page's three permission flags, and the integration status is
 * reported with them.
 */
class ActionCollector(private val host: IntegrationViewModel2, private val kind: Int) : FlowCollector<PermissionState> {
    override suspend fun emit(value: PermissionState) {
        host.uiState.value = host.uiState.value.copy(
            notificationAccessGranted = value.notificationAccessGranted,
            contactsPermissionGranted = value.contactsGranted,
            smsPermissionGranted = value.smsGranted,
        )
        host.reportIntegrationStatus()
    }
}
