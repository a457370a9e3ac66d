package app.overlay

import android.util.Log

/**
 * The overlay session's timeout. ShowOverlayTask posts one per session as the manager's
 * dismissRunnable, ten minutes out, and cancels the previous one: kind 5, the only kind built,
 * dismisses the overlay when the session it was made for is still the current one; a later session
 * leaves it without effect.
 */
class SettleTask(
    private val manager: SageOverlayManager,
    private val sessionId: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> if (manager.sessionId == sessionId) {
                Log.d("SageOverlayManager", "[$sessionId] Session timeout — dismissing")
                manager.dismiss()
            }
            else -> throw IllegalStateException("SettleTask kind $kind")
        }
    }
}
