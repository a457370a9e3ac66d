package app.glyph

import app.overlay.FlashcardLauncher
import app.overlay.WakeScheduler
import android.content.Context
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import global.tar.greatsage.service.KitsuneWakeReceiver

class StartupTask(val context: Context, val oldRunnable: Int) : Runnable {

    /**
     * oldRunnable picks the action: 0 schedules mode 1 on a worker, 2 removes the bubble, 3
     * schedules the wake alarm, 4 shows the overlay, and anything else shows the Sage overlay.
     * Kinds 0 and 1 (profileinstaller's copy) stand in pending/app/glyph/StartupTaskLibraryKinds.kt,
     * kind 4 and the default in StartupTaskUnbuiltKinds.kt; nothing in the tree constructs them.
     */
    override fun run() {
        when (oldRunnable) {
            2 -> {
                val view = FlashcardLauncher.bubbleView
                if (view != null) {
                    // Cleared before removal, so a repeated run finds null and does nothing even
                    // if removal threw.
                    FlashcardLauncher.bubbleView = null
                    try {
                        val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        wm.removeViewImmediate(view)
                    } catch (e: java.lang.Exception) {}
                    val host = FlashcardLauncher.composeHost
                    if (host != null) host.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    FlashcardLauncher.composeHost = null
                }
            }
            3 -> {
                val a = KitsuneWakeReceiver.defaultWakeFlags
                val ctx = context.applicationContext
                WakeScheduler.scheduleWakeAlarm(ctx)
            }
        }
    }
}
