package app.overlay

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * The unlock step in front of the overlay while app lock is on and the device is locked. Used by SageOverlayManager.show: it asks the
 * user to unlock and runs [show]'s task (the deferred show, ShowOverlayAction) once the device is unlocked (ACTION_USER_PRESENT); if the
 * device is no longer locked, the task runs at once. A newer prompt replaces a waiting one.
 */
object AppLockPrompt {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var waiting: BroadcastReceiver? = null

    fun show(context: Context, task: () -> Any?) {
        val appContext = context.applicationContext
        val keyguard = appContext.getSystemService(KeyguardManager::class.java)
        if (keyguard == null || !keyguard.isDeviceLocked) {
            mainHandler.post { task() }
            return
        }
        waiting?.let { runCatching { appContext.unregisterReceiver(it) } }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                runCatching { appContext.unregisterReceiver(this) }
                if (waiting === this) waiting = null
                mainHandler.post { task() }
            }
        }
        waiting = receiver
        ContextCompat.registerReceiver(appContext, receiver, IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_NOT_EXPORTED)
        Toast.makeText(appContext, "Unlock to talk to Sage", Toast.LENGTH_SHORT).show()
    }
}
