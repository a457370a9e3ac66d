package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.integration.IntegrationRepository
import global.tar.greatsage.integration.PermissionManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Used by ComposeBlocks' connections page: the state of the messaging channels, read from the
 * stored integration settings and the notification-access permission, and the switch that turns one
 * channel on or off.
 */
class ConnectionsViewModel(
    private val integrations: IntegrationRepository,
    private val permissions: PermissionManager,
) : ViewModel() {

    val state: StateFlow<ConnectionsState> =
        combine(integrations.settings, permissions.state) { settings, granted ->
            ConnectionsState(
                notificationAccess = granted.notificationAccessGranted,
                access = ChannelAccess(
                    telegram = settings.telegramEnabled,
                    signal = settings.signalEnabled,
                    sms = settings.smsEnabled,
                    whatsapp = settings.whatsappEnabled,
                ),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionsState())

    /** Stores the channel [key] ("telegram", "signal", "sms", "whatsapp") as on or off. */
    fun setChannelEnabled(key: String, enabled: Boolean) {
        integrations.setIntegrationEnabled(key, enabled)
    }
}
