// Kept out of the build: StartupTask's kind 4 (shows the quick start sheet: its content is
// app.ui.screens3.SettingsComposable, still pending, and its dashboard load DashboardRefresher is
// missing) and its default kind (starts the reply mic and shows SageOverlayManager with a `force`
// argument that SageOverlayManager.show does not take). Nothing in the tree constructs these kinds
// (KitsuneWakeReceiver builds kind 3). Kept here.
package app.glyph

import app.actions.LifecycleOwnerImpl
import app.overlay.LoadFlashOverviewCoroutine
import app.overlay.DashboardRefresher
import app.overlay.OutsideTouchListener
import app.overlay.OverlayController
import app.overlay.SageOverlayManager
import app.ui.components3.HapticShortcuts
import app.ui.screens3.SettingsComposable
import Y0.k0_2
import android.content.Context
import android.graphics.PixelFormat
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import global.tar.greatsage.service.SageReplyMicService
import kotlinx.coroutines.launch
import androidx.lifecycle.setViewTreeLifecycleOwner

/**
 * Runs one of two actions chosen by oldRunnable: 4 builds or reshows the quick start overlay
 * window, and any other value starts the reply mic service and then shows the Sage overlay
 * manager.
 */
class StartupTaskUnbuiltKinds(val context: Context, val oldRunnable: Int) : Runnable {
    override fun run() {
        when (oldRunnable) {
            4 -> {
                // A non-null overlayView means the window was already added, so it is only shown
                // again rather than built a second time.
                if (OverlayController.overlayView != null) {
                    OverlayController.showOverlay()
                } else {
                    val ctx = context.applicationContext
                    // Without overlay permission nothing happens at all and nothing is logged.
                    if (Settings.canDrawOverlays(ctx)) {
                        OverlayController.appContext = ctx
                        try {
                            val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                            try {
                                // The bottom navigation bar inset, in pixels, goes into
                                // streakState; if the metrics query throws, 0 is stored so later
                                // layout still has a value.
                                val insets2 = wm.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars());
                                OverlayController.streakState.value = insets2.bottom;
                            } catch (e: java.lang.Exception) {
                                OverlayController.streakState.value = 0;
                            }

                            // The owner goes through restore, CREATE, START and RESUME before the
                            // view gets content, so the composition attached to it starts in a
                            // resumed lifecycle.
                            val owner = LifecycleOwnerImpl(7)
                            OverlayController.overlayLifecycle = owner
                            owner.savedStateController.performRestore(null)
                            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                            OverlayController.overlayVisible.value = false

                            // The same owner is stored on the view twice, as its view tree
                            // lifecycle owner and under a tag, before setContent runs.
                            val view = k0_2(ctx)
                            view.setViewTreeLifecycleOwner(owner)
                            view.setTag(2131362207, owner)
                            view.setContent(composableLambdaInstance(1403442789, true,
                                SettingsComposable(ctx, 3)
                            ))
                            view.setOnTouchListener(OutsideTouchListener())

                            // A width of -1 and a height of -2 make the window full width and only
                            // as tall as its content.
                            val insets = WindowManager.LayoutParams(
                                -1, -2,
                                2038,
                                787240,
                                PixelFormat.TRANSLUCENT
                            )
                            insets.dimAmount = 0.28f // dim everything outside
                            insets.gravity = Gravity.START or Gravity.BOTTOM
                            // With fitInsetsTypes at 0 and the cutout mode set to always, the
                            // window can lay out under system bars and cutouts.
                            insets.fitInsetsTypes = 0
                            insets.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                            OverlayController.refreshing.value = false

                            insets.flags = insets.flags or 2

                            // overlayView is set only after addView succeeds, so when addView
                            // throws it stays null and the next run tries again.
                            wm.addView(view, insets)
                            OverlayController.overlayView = view
                            HapticShortcuts.wake()
                            // Both coroutines run in the controller's scope once the window is up,
                            // and each gets 2 and null.
                            OverlayController.scope.launch(block = LoadFlashOverviewCoroutine(2, null))
                            OverlayController.scope.launch(block = DashboardRefresher(2, null))
                        } catch (e: java.lang.Exception) {
                            Log.w("QuickStart", "show failed: ${e.message}")
                            OverlayController.dismissOverlay(ctx)
                        }
                    }
                }
            }
            else -> {
                // A failure to start the mic service is swallowed, so the overlay is still shown.
                try {
                    SageReplyMicService.start(context)
                } catch (e: java.lang.Exception) {
                }
                val mgr = SageOverlayManager.getInstance(context)
                mgr.show(force = true)
            }
        }
    }
}
