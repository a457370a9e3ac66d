package global.tar.greatsage.integration

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Permission Manager — handles runtime permissions and special access.
 *
 * Manages:
 * - READ_CONTACTS (runtime permission)
 * - SEND_SMS (runtime permission)
 * - Notification Listener (special access via Settings)
 *
 * All permissions require explicit user consent.
 * Provides helpers for checking state, requesting, and opening settings.
 */
class PermissionManager(private val context: Context) {

    /**
     * Filled once at construction; it does not follow changes made outside this class until
     * refresh runs.
     */
    private val _state = MutableStateFlow(checkCurrentState())
    val state: StateFlow<PermissionState> = _state.asStateFlow()

    // --- State Management ---

    /**
     * Check the current state of all permissions.
     */
    fun checkCurrentState(): PermissionState {
        return PermissionState(
            contactsGranted = hasContactsPermission(),
            smsGranted = hasSmsPermission(),
            notificationAccessGranted = hasNotificationAccess()
        )
    }

    /**
     * Refresh the permission state (call after returning from settings).
     */
    fun refresh() {
        _state.value = checkCurrentState()
    }

    // --- Contacts Permission ---

    fun hasContactsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    fun requestContactsPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_CONTACTS),
            REQUEST_CONTACTS,
        )
    }

    fun shouldShowContactsRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)
    }

    // --- SMS Permission ---

    fun hasSmsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
    }

    fun requestSmsPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.SEND_SMS),
            REQUEST_SMS,
        )
    }

    fun shouldShowSmsRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.SEND_SMS)
    }

    // --- Notification Access (Special Access) ---

    fun hasNotificationAccess(): Boolean {
        val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        // The setting lists enabled listener components as one string and is null when none are
        // enabled; access counts as granted when the package name appears anywhere in it.
        return flat != null && flat.contains(context.packageName)
    }

    /**
     * Open the system settings screen for notification access.
     * The user must manually enable GreatSage as a notification listener.
     */
    fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).apply {
            // Needed because the stored context is the application context, which has no task of
            // its own to start an activity into.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    // --- Result Handling ---

    /**
     * Call from Activity.onRequestPermissionsResult to update state.
     */
    fun onPermissionResult(requestCode: Int, grantResults: IntArray) {
        // An empty result array, as when the request is cancelled, counts as denied. Only the
        // first entry is read because each request asks for a single permission.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        // Unknown request codes leave the state unchanged.
        when (requestCode) {
            REQUEST_CONTACTS -> {
                _state.value = _state.value.copy(contactsGranted = granted)
            }
            REQUEST_SMS -> {
                _state.value = _state.value.copy(smsGranted = granted)
            }
        }
    }

    companion object {
        /**
         * These codes come back in onPermissionResult to tell the two requests apart, so they must
         * differ.
         */
        const val REQUEST_CONTACTS = 1001
        const val REQUEST_SMS = 1002

        @Volatile
        private var instance: PermissionManager? = null

        fun getInstance(context: Context): PermissionManager {
            return instance ?: synchronized(this) {
                // Keeps only the application context, so the singleton does not hold on to the
                // calling activity.
                instance ?: PermissionManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
