package app.overlay

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.app.island.IslandLayoutState
import app.island.Easing
import app.island.LocalIslandHost

/**
 * The island's overlay window: a ComposeView at the top centre of the screen that draws the island
 * content (IslandHostComposables.islandHostLambda). The accessibility service gets an accessibility
 * overlay; any other context needs the draw-over-apps permission, else nothing shows. The setting
 * "sage_island_enabled" (default on) decides whether init shows it; the settings switch writes
 * [enabled] and posts show or hide on [mainHandler]. Touches go to touch layer (TouchOverlayView)
 * laid over the content: it reads the island's geometry from [density], [screenWidth] and
 * [layoutState], hit-tests the taps the content registers in [tapTargets] (provided to it as
 * LocalIslandHost) against [rootView], and posts its long press on [handler].
 */
object IslandHost {
    private const val PREFS = "sage_prefs"

    @JvmField
    var enabled: Boolean = true

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /** The window's view while it is attached; null when hidden. */
    @JvmField
    var islandView: ComposeView? = null

    /** The touch layer's handler, state and geometry (screen density and width in px). */
    @JvmField
    val handler: Handler = mainHandler

    @JvmField
    val layoutState = IslandLayoutState()

    @JvmField
    var density: Float = 1f

    @JvmField
    var screenWidth: Int = 0

    /** The island content's view, whose screen position the tap targets' bounds are taken from. */
    @JvmField
    var rootView: View? = null

    /** The taps the island's content registers (Modifier.islandTap). */
    @JvmField
    val tapTargets = Easing()

    /** The window's root: the content with the touch layer over it. */
    private var container: View? = null

    private var context: Context? = null
    private var owner: WindowOwner? = null
    private var params: WindowManager.LayoutParams? = null

    /**
     * Keeps the context (the accessibility service's replaces the application's, as it can place an
     * accessibility overlay) and shows the island when the setting allows it.
     */
    @JvmStatic
    fun init(context: Context) {
        if (context is AccessibilityService) {
            if (this.context !== context) {
                // The window belongs to the old context's window manager.
                hide()
                this.context = context
            }
        } else if (this.context == null) {
            this.context = context.applicationContext ?: context
        }
        enabled = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getBoolean("sage_island_enabled", true)
        if (enabled) mainHandler.post { show() }
    }

    /** Attaches the window if it is not attached yet. Runs on the main thread. */
    @JvmStatic
    fun show() {
        val ctx = context ?: return
        if (islandView != null) return
        val type = if (ctx is AccessibilityService) {
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        } else {
            if (!Settings.canDrawOverlays(ctx)) return
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        val wm = ctx.getSystemService(WindowManager::class.java) ?: return
        val windowOwner = WindowOwner()
        val view = ComposeView(ctx).apply {
            setViewTreeLifecycleOwner(windowOwner)
            setViewTreeSavedStateRegistryOwner(windowOwner)
            setContent {
                CompositionLocalProvider(LocalIslandHost provides tapTargets) {
                    IslandHostComposables.islandHostLambda.invoke(currentComposer, 0)
                }
            }
        }
        val root = TouchFrame(ctx, view, TouchOverlayView(ctx)).apply {
            // The window's recomposer looks for the owners from the window's root.
            setViewTreeLifecycleOwner(windowOwner)
            setViewTreeSavedStateRegistryOwner(windowOwner)
        }
        val metrics = ctx.resources.displayMetrics
        density = metrics.density
        screenWidth = metrics.widthPixels
        val lp = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT,
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        try {
            wm.addView(root, lp)
        } catch (e: RuntimeException) {
            windowOwner.destroy()
            return
        }
        windowOwner.resume()
        owner = windowOwner
        params = lp
        islandView = view
        rootView = view
        container = root
    }

    /** Detaches the window if it is attached. Runs on the main thread. */
    @JvmStatic
    fun hide() {
        islandView ?: return
        val view = container
        islandView = null
        rootView = null
        container = null
        params = null
        val wm = context?.getSystemService(WindowManager::class.java)
        try {
            wm?.removeViewImmediate(view)
        } catch (e: RuntimeException) {
            // Already gone with its window manager.
        }
        owner?.destroy()
        owner = null
    }

    /**
     * Ends a preview of the island: the window goes away when the setting is off, so it stays only
     * for a user who has it on.
     */
    @JvmStatic
    fun hidePreview() {
        if (!enabled) hide()
    }

    /**
     * Measures the window again after the island's content changed size, so the window keeps
     * wrapping it at the top centre. With [requestLayout] the view is also asked to lay out again.
     */
    @JvmStatic
    fun updateLayout(requestLayout: Boolean) {
        val view = islandView ?: return
        val lp = params ?: return
        if (requestLayout) view.requestLayout()
        try {
            context?.getSystemService(WindowManager::class.java)?.updateViewLayout(container, lp)
        } catch (e: RuntimeException) {
            // The view was detached in between.
        }
    }

    /**
     * The window's root: the island content, and the touch layer over it at the content's size (the window
     * wraps the content, so the layer must not ask for more).
     */
    private class TouchFrame(context: Context, private val content: View, private val touch: View) : FrameLayout(context) {
        init {
            addView(content)
            addView(touch)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec)
            val w = content.measuredWidth
            val h = content.measuredHeight
            touch.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
            setMeasuredDimension(w, h)
        }
    }

    /** Lifecycle and saved state for Compose inside the overlay window. */
    private class WindowOwner : LifecycleOwner, SavedStateRegistryOwner {
        private val registry = LifecycleRegistry(this)
        private val savedState = SavedStateRegistryController.create(this)

        init {
            savedState.performRestore(null)
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }

        override val lifecycle: Lifecycle get() = registry
        override val savedStateRegistry: SavedStateRegistry get() = savedState.savedStateRegistry

        fun resume() = registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        fun destroy() = registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
