// New (SageAccessibilityService's screen receiver). It lies in pending/ because it compiles together
// with SageAccessibilityService, SageOverlayManager and FloatingBubble, which are still there.
package app.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.service.SageAccessibilityService

/**
 * The accessibility service's screen on/off receiver (registered in onServiceConnected for
 * ACTION_SCREEN_OFF and ACTION_SCREEN_ON). Screen off ends any overlay session and hides the
 * floating bubble; screen on brings the bubble back under the same conditions the service shows it
 * with when it connects: the "Sage overlay" setting is on and overlays may be drawn.
 */
class ScreenReceiver(private val service: SageAccessibilityService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                SageOverlayManager.getManager(service).dismiss()
                FloatingBubble.getInstance(service).hide()
            }
            Intent.ACTION_SCREEN_ON -> {
                val bubble = FloatingBubble.getInstance(service)
                if (SettingsRepository.getInstance(service).settings.value.wakeWordEnabled &&
                    Settings.canDrawOverlays(service) && !bubble.isShowing
                ) {
                    bubble.show()
                }
            }
        }
    }
}
