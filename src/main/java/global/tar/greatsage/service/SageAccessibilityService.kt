/*
 * Runs as the app's accessibility service. On connect it registers a shake listener, a screen
 * on/off receiver and the overlay helpers, and may show the floating bubble; onDestroy tears these
 * down and dismisses the overlays. Accessibility events go to MastGuard and then
 * OverlayController. A long press of Volume Up opens the Sage overlay through a delayed runnable
 * on the main handler. The companion's running flag and instance are set on connect and cleared on
 * destroy, so other code can tell whether the service is live.
 */
package global.tar.greatsage.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import app.overlay.SageDictateOverlay as DictationController
import app.overlay.FloatingBubble
import app.overlay.IslandHost
import app.overlay.MastGuard
import app.overlay.OverlayController2 as OverlayController
import app.overlay.SageOverlayManager
import app.overlay.ScreenReceiver
import features.ServiceTeardown
import global.tar.greatsage.data.SettingsRepository
import app.ui.components3.ShakeDetector

class SageAccessibilityService : AccessibilityService() {

    /**
     * Lazy, so the dictation controller is built only when first needed, such as on a shake or on
     * connect when dictation is enabled.
     */
    @JvmField val serviceLazy = lazy { DictationController(this) }
    /**
     * Each shake the detector reports calls into the dictation controller, creating it on first
     * use.
     */
    private val shakeDetector =ShakeDetector { serviceLazy.value.onShakeTriggered() }
    private val handler = Handler(Looper.getMainLooper())
    private val screenReceiver = ScreenReceiver(this)
    /**
     * Posted 900 ms after the first Volume Up press. It checks again when it runs, so an overlay
     * opened in the meantime is not shown a second time.
     */
    private val longPressRunnable = Runnable {
        if (!SageOverlayManager.getManager(this).isShowing()) {
            SageOverlayManager.getManager(this).show()
        }
    }

    /**
     * Each consumer has its own runCatching, so an exception in MastGuard still lets
     * OverlayController see the event, and neither one crashes the service.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        runCatching {
            event?.let { e ->
                MastGuard.onAccessibilityEvent(this@SageAccessibilityService, e)
            }
        }
        runCatching {
            event?.let { e ->
                OverlayController.onAccessibilityEvent(this@SageAccessibilityService, e)
            }
        }
    }

    override fun onDestroy() {
        // Drops any pending long-press so the overlay cannot appear after the service is gone.
        handler.removeCallbacks(longPressRunnable)
        val sensorMgr = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorMgr.unregisterListener(shakeDetector)
        // unregisterReceiver throws if the receiver was never registered, which can happen because
        // registration in onServiceConnected is itself wrapped in runCatching.
        runCatching { unregisterReceiver(screenReceiver) }
        screenReceiver.release()
        ServiceTeardown.end()
        MastGuard.stop(this@SageAccessibilityService)
        runCatching { OverlayController.release(this@SageAccessibilityService) }
        // Cleared before the UI teardown, so isEnabledNotConnected and other readers already see
        // the service as gone.
        running = false
        instance = null
        Log.d("SageA11yService", "Accessibility service destroyed — hiding bubble")
        FloatingBubble.getInstance(this).hide()
        runCatching {

            serviceLazy.value.destroy()

        }
        SageOverlayManager.getManager(this).dismiss()
        super.onDestroy()
    }

    override fun onInterrupt() {
        Log.d("SageA11yService", "Accessibility service interrupted")
    }

    /**
     * Returning false lets the key reach the system so the volume still changes; only the
     * auto-repeat events of a held key are consumed.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP) return false
        // Respect the "Volume Up → Sage" Settings toggle. When off, pass the key
        // through so volume up adjusts media volume normally and Sage doesn't open.
        if (!SettingsRepository.getInstance(applicationContext).settings.value.volumeUpSage) return false
        if (SageOverlayManager.getManager(applicationContext).isShowing()) {
            handler.removeCallbacks(longPressRunnable)
            return false
        }
        // Example: hold Volume Up. The first ACTION_DOWN (repeatCount 0) posts the runnable and
        // passes through, the auto-repeats return true, and if the key is still held at 900 ms the
        // overlay opens; releasing at 500 ms removes the runnable and nothing opens.
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                if (event.repeatCount == 0) {
                    handler.postDelayed(longPressRunnable, 900)
                    false
                } else {
                    true
                }
            }
            KeyEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressRunnable)
                false
            }
            else -> false
        }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        running = true
        instance = this

        val sensorMgr = getSystemService(SENSOR_SERVICE) as SensorManager
        val accel = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accel != null) {
            sensorMgr.registerListener(shakeDetector, accel, SensorManager.SENSOR_DELAY_UI)
        }

        runCatching {
            val info = serviceInfo
            // This flag lets the service query the on-screen windows. The changed info must be
            // assigned back to serviceInfo to take effect.
            info.flags = info.flags or AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS
            serviceInfo = info
        }
        MastGuard.attach(this@SageAccessibilityService)

        runCatching {
            // Screen on/off are system broadcasts, so they still arrive even though the receiver
            // is registered as not exported.
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
            }
            ContextCompat.registerReceiver(
                this,
                screenReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        IslandHost.init(this@SageAccessibilityService)
        runCatching { OverlayController.init(this@SageAccessibilityService) }

        if (DictationController.isDictateEnabled(this)) {
            serviceLazy.value.showBubble()
        }

        Log.d("SageA11yService", "Accessibility service connected — showing bubble")

        // Respect "Sage overlay" Settings toggle — don't pop the bubble if user disabled it.
        if (!SettingsRepository(this).settings.value.wakeWordEnabled) {
            Log.d("SageA11yService", "Bubble off in Settings")
        } else if (Settings.canDrawOverlays(this)) {
            if (!FloatingBubble.getInstance(this).isShowing) {
                FloatingBubble.getInstance(this).show()
                Log.d("SageA11yService", "Bubble shown via accessibility service")
            }
        } else {
            Log.w("SageA11yService", "No overlay permission, bubble not shown")
        }
    }

    companion object {
        @Volatile var running = false
            private set
        @JvmField @Volatile var instance: SageAccessibilityService? = null

        /** True when the service is switched on in the accessibility settings but not connected. */
        fun isEnabledNotConnected(context: android.content.Context): Boolean {
            val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: ""
            // ENABLED_ACCESSIBILITY_SERVICES is a colon-separated list of component names such as
            // "pkg/.service.SageAccessibilityService". A null setting becomes "" and matches
            // nothing, and a non-null instance makes the result false.
            return instance == null && enabled.split(':').any { it.startsWith(context.packageName + "/") && it.endsWith("SageAccessibilityService") }
        }
    }


}
