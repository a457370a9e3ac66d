package app.integration

import android.content.Context
import global.tar.greatsage.integration.PermissionManager
import global.tar.greatsage.integration.PermissionState
import kotlinx.coroutines.flow.StateFlow

/**
 * The integrations' permission status (contacts, SMS, notification access) as the messaging view
 * model holds it: [callFlow] is the permission state the view model collects, [context] the one the
 * settings screens are opened from. The checks are PermissionManager's.
 */
class StatusStore(@JvmField val context: Context) {
    private val permissions = PermissionManager(context)

    @JvmField
    val callFlow: StateFlow<PermissionState> = permissions.state

    /** Reads the permissions again (after the user comes back from the settings screens). */
    fun refresh() = permissions.refresh()
}
