package app.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import global.tar.greatsage.data.MastStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Mast's device-admin change in the background, as MastAdminReceiver.setGuardState launches it
 * (application context, whether admin rights are now on, the receiver's pending result, then the
 * unused continuation of the compiled lambda form). Used by its caller and MastStore's guard
 * heartbeat: the guard's state goes to the server at once (admin as [enabled], accessibility as the
 * settings list it, ready when both hold, asleep while the screen is off), and the broadcast is
 * always finished, even when the beat fails.
 */
class HandleBroadcastCoroutine(
    private val context: Context,
    private val enabled: Boolean,
    private val pending: BroadcastReceiver.PendingResult?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val services = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: ""
            val accessibility = services.split(':').any { it.startsWith(context.packageName + "/") }
            val screenOn = context.getSystemService(PowerManager::class.java)?.isInteractive ?: true
            MastStore.guardBeat(context, enabled && accessibility, accessibility, enabled, !screenOn)
        } catch (e: Exception) {
            Log.w("MastAdminReceiver", "Guard beat failed: ${e.message}")
        } finally {
            pending?.finish()
        }
    }
}
