/*
 * Holds one full-screen effect overlay and plays its haptics. show checks the animation name and
 * overlay permission, then posts the building task to mainHandler. dismiss cancels any pending
 * auto-dismiss, removes the view, clears currentStyle and destroys the lifecycle owner. The fields
 * are shared state: the posted task fills them and dismiss resets them together. performHaptic
 * plays a vibration pattern picked by style and scaled by intensity.
 */
package app.actions

import androidx.compose.ui.platform.ComposeView
import app.ui.screens2.DispatchTask
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle

object SageOverlay {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var overlayView: ComposeView? = null
    @JvmField
    val visibleState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField
    var lifecycleOwner: LifecycleOwnerImpl? = null
    @JvmField
    var dismissRunnable: Runnable? = null
    @JvmField
    var currentStyle: String? = null

    val validStyles = setOf(
        "pulse", "rings", "ripple",
        "flash", "shake", "glitch",
        "scan", "particles", "confetti",
        "aurora", "matrix",
        "focus", "breathe", "typewriter",
        "shatter", "wake",
        "screenlook", "screenread"
    )

    fun show(context: Context, entry: HapticRequest): Boolean {
        // Unknown styles and missing permission return false without posting anything; true only
        // means the task was queued, not that a view appeared.
        if (entry.animation !in validStyles) return false
        if (!Settings.canDrawOverlays(context)) return false

        mainHandler.post(DispatchTask(19, context, entry))
        return true
    }

    @JvmStatic
    fun dismiss(tag: String) {
        // A queued auto-dismiss is removed first, so it cannot run again after this call.
        dismissRunnable?.let { mainHandler.removeCallbacks(it) }
        dismissRunnable = null

        overlayView?.let { v ->
            try {
                // The view is removed only while it is still attached; a removal error is logged,
                // and the fields are cleared anyway.
                if (v.parent != null || v.isAttachedToWindow) {
                    val wm = v.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    wm.removeViewImmediate(v)
                }
            } catch (e: Exception) {
                Log.w("SageFx", "dismiss($tag): ${e.message}")
            }
        }
        overlayView = null
        currentStyle = null

        // The lifecycle owner gets ON_DESTROY only after its view has left the window.
        lifecycleOwner?.handleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleOwner = null
    }

    @JvmStatic
    fun getVibrator(context: Context): Vibrator? {
        return try {
            val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vm.defaultVibrator
        } catch (_: Exception) {
            null
        }
    }

    fun performHaptic(context: Context, style: String, intensity: String?) {
        val vibrator = getVibrator(context) ?: return

        // For example, "dramatic" with "flash" turns 0, 25 into 0, 40 (25 × 1.6), while "subtle"
        // halves each step, and toLong rounds any fraction down.
        val multiplier = when (intensity) {
            "subtle" -> 0.5
            "dramatic" -> 1.6
            else -> 1.0
        }

        val baseDurations = when (style) {
            "wake" -> longArrayOf(0, 20, 80, 20, 80, 45)
            "confetti" -> longArrayOf(0, 40, 60, 40, 60, 90)
            "shake" -> longArrayOf(0, 30, 40, 30, 40, 30, 40, 60)
            "glitch" -> longArrayOf(0, 15, 25, 15, 25, 15)
            "shatter" -> longArrayOf(0, 30, 40, 30, 40, 30, 40, 60)
            "breathe" -> longArrayOf(0, 200, 400, 200)
            "rings" -> longArrayOf(0, 20, 80, 20, 80, 45)
            "flash" -> longArrayOf(0, 25)
            else -> longArrayOf(0, 35)
        }

        val scaled = baseDurations.map { (it * multiplier).toLong() }.toLongArray()
        try {
            // A repeat index of -1 plays the waveform once, without looping.
            vibrator.vibrate(VibrationEffect.createWaveform(scaled, -1))
        } catch (e: Exception) {
            Log.w("SageFx", "haptic: ${e.message}")
        }
    }
}
