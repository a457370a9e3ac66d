package app.ui.screens2

import android.content.Context
import android.graphics.PixelFormat
import android.util.Log
import android.view.WindowManager
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.actions.HapticRequest
import app.actions.LifecycleOwnerImpl
import app.actions.RequestContent
import app.actions.SageOverlay
import app.island.DelayedTask

/**
 * The main-thread work SageOverlay.show posts (kind 19, the only kind the tree builds): puts the
 * request's effect on screen in its own overlay window.
 */
class DispatchTask(
    private val kind: Int,
    private val context: Context,
    private val request: HapticRequest,
) : Runnable {

    override fun run() {
        if (kind != 19) return
        // One effect at a time: the one on screen is taken down before the new one goes up.
        SageOverlay.dismiss("replaced")
        try {
            val owner = LifecycleOwnerImpl(6)
            owner.savedStateController.performRestore(null)
            owner.handleEvent(Lifecycle.Event.ON_CREATE)
            owner.handleEvent(Lifecycle.Event.ON_START)
            owner.handleEvent(Lifecycle.Event.ON_RESUME)

            val view = ComposeView(context)
            view.setViewTreeLifecycleOwner(owner)
            view.setViewTreeSavedStateRegistryOwner(owner)
            // The effect's own restart lambda draws it (RebuildScreenKt.fxCanvas).
            view.setContent { RequestContent(request, 0, 0).invoke(currentComposer, 0) }

            // Full screen, never focused or touched: the effect only draws over what is below.
            var flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            if (request.immersive) flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            val params = WindowManager.LayoutParams(
                -1, -1,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                flags,
                PixelFormat.TRANSLUCENT
            )
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS

            // "screenread" goes up hidden, so it stays out of the screen capture it stands for;
            // DelayedTask(2) shows and releases it once the reply comes. Every other style shows at
            // once and finishes after its duration.
            val screenRead = request.animation == "screenread"
            SageOverlay.visibleState.value = !screenRead
            SageOverlay.currentStyle = request.animation
            SageOverlay.lifecycleOwner = owner
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.addView(view, params)
            SageOverlay.overlayView = view

            if (request.haptic) SageOverlay.performHaptic(context, request.animation, request.intensity)
            if (!screenRead) {
                val finish = DelayedTask(4)
                SageOverlay.dismissRunnable = finish
                SageOverlay.mainHandler.postDelayed(finish, request.durationMs)
            }
        } catch (e: Exception) {
            Log.w("SageFx", "show(${request.animation}): ${e.message}")
            SageOverlay.dismiss("failed")
        }
    }
}
