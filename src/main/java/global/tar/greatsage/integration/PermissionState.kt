package global.tar.greatsage.integration

/**
 * Permission State — combined permission status.
 */
data class PermissionState(
    val contactsGranted: Boolean = false,
    val smsGranted: Boolean = false,
    val notificationAccessGranted: Boolean = false
)
