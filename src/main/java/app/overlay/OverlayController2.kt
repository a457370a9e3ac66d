package app.overlay

import android.accessibilityservice.AccessibilityService
import android.app.AlarmManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import app.auth.AuthStore
import app.gesture.KitsunePrefs
import app.gesture.KitsuneRenderer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The fox overlay's controller (the accessibility service names it features.OverlayController).
 * Used by the accessibility service (init, onAccessibilityEvent, release), DelayedTask 9/10,
 * ToggleRunnable, ModeSyncJob, BubbleView, DragTouchListener, KitsuneWakeReceiver and the wake
 * screen's alarm line. The pet's windows are BubbleView (the sprite and its speech bubble, over the
 * whole screen, taking no touches) and a touch window over the sprite that DragTouchListener
 * handles; a frame loop on the main handler moves the pet and redraws them while it shows.
 */
object OverlayController2 {

    private const val TAG = "KitsuneOverlay"

    @JvmField val handler = Handler(Looper.getMainLooper())
    val mainHandler: Handler get() = handler

    /** The connected accessibility service; null while the overlay is released. */
    @JvmField var service: AccessibilityService? = null
    @JvmField var windowManager: WindowManager? = null
    @JvmField var touchView: View? = null
    @JvmField var touchParams: WindowManager.LayoutParams? = null
    /** The window BubbleView draws the pet and its line in. */
    @JvmField var bubbleView: BubbleView? = null

    /** Draws the sprite; [blankBitmap] holds its last frame, which BubbleView scales. */
    @JvmField val settingsStore = KitsuneRenderer()
    @JvmField var blankBitmap: Bitmap? = null

    @JvmField var density = 1f
    @JvmField var scale = 1f
    @JvmField var screenHeight = 0f
    @JvmField var screenWidth = 0f
    @JvmField var navBarHeight = 0f
    /** Height of the perch above the bottom of the usable screen ("perch2" in the kitsune prefs). */
    @JvmField var savedPerchOffset = 0f

    @JvmField var isHidden = false
    /**
     * True while the pet's touch window is up and the pet shows in it (the in-app pet layer then
     * leaves the drawing to the overlay; KitsuneFrameAction reads it). Kept by updateOverlay and release.
     */
    @JvmField var overlayShown = false
    /**
     * The pet on its perch: where it stands, what it does, how annoyed it is (BubbleView draws it and its
     * bubble there, DragTouchListener moves it). It starts in the middle of the screen's width, with a
     * seed of its own for its wandering.
     */
    @JvmField val perchState = app.scene2.PetBehavior(System.nanoTime().toInt(), android.content.res.Resources.getSystem().displayMetrics.widthPixels / 2.0)
    @JvmField var isDragging = false
    /** True while the app's own activity is in front. */
    @JvmField var inOwnActivity = false
    @JvmField var appSwitchTime = 0L
    /** Texts the other app in front showed since the last app switch, oldest first. */
    @JvmField val collectedText = ArrayList<String>()
    /** The app's current mode (a Category name), sent with each snapshot. */
    @JvmField var cachedText: String? = null

    /** The line the bubble shows until [pendingDeadline]; [readMode] shows the typing dots. */
    @JvmField var pendingSource: String? = null
    @JvmField var pendingDeadline = 0L
    @JvmField var readMode = false

    private var framesRunning = false
    private var lastFrameNanos = 0L
    private val startNanos = System.nanoTime()
    private val frame = Runnable { onFrame() }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val httpClient by lazy { OkHttpClient() }

    /**
     * The next alarm set on the device, as "EEE d MMM HH:mm" in English (the form the alarm request
     * sends its local time in), or null when no alarm is set.
     */
    @JvmStatic
    fun getNextAlarmText(context: Context): String? {
        val alarms = context.getSystemService(AlarmManager::class.java) ?: return null
        val next = alarms.nextAlarmClock ?: return null
        return SimpleDateFormat("EEE d MMM HH:mm", Locale.ENGLISH).format(Date(next.triggerTime))
    }

    /** Called when the accessibility service connects: the overlay takes the service's window. */
    fun init(service: AccessibilityService) {
        this.service = service
        windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        savedPerchOffset = service.getSharedPreferences("kitsune", 0).getFloat("perch2", 0f)
        if (blankBitmap == null) {
            blankBitmap = Bitmap.createBitmap(settingsStore.width, settingsStore.height, Bitmap.Config.ARGB_8888)
        }
        updateScreenMetrics()
        attachWindows(service)
        updateOverlay()
        applyTouchFlags()
    }

    /** Adds the pet's two windows (accessibility overlays) to the service's window manager. */
    private fun attachWindows(service: AccessibilityService) {
        val wm = windowManager ?: return
        if (touchView != null) return
        val draw = BubbleView(service)
        val drawParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.TOP or Gravity.START }
        val touch = View(service)
        touch.setOnTouchListener(DragTouchListener.INSTANCE)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.TOP or Gravity.START }
        positionTouchView(params)
        try {
            wm.addView(draw, drawParams)
            wm.addView(touch, params)
        } catch (e: RuntimeException) {
            Log.w(TAG, "pet windows not added: ${e.message}")
            runCatching { wm.removeView(draw) }
            return
        }
        bubbleView = draw
        touchView = touch
        touchParams = params
    }

    /**
     * One frame of the pet outside the app (as the in-app layer's KitsuneFrameAction, which renders
     * every other frame: about 30 a second): it moves on
     * (wander and run speeds 70 and 260 dp/s, kept between the drag's top limit and the bottom of the
     * usable screen, its ground the perch), its sprite is rendered, the touch window follows it and
     * BubbleView draws it; the loop ends when the pet hides or the service goes.
     */
    private fun onFrame() {
        val ctx = service
        if (ctx == null || isHidden || touchView == null) {
            framesRunning = false
            lastFrameNanos = 0L
            return
        }
        val now = System.nanoTime()
        val dt = if (lastFrameNanos == 0L) 0.0 else minOf((now - lastFrameNanos) / 1e9, 0.1)
        lastFrameNanos = now
        val pet = perchState
        pet.mode = KitsunePrefs.getMood(ctx)
        val ground = (screenHeight - navBarHeight - savedPerchOffset).toDouble()
        pet.update(dt, screenWidth.toDouble(), 70.0 * density, 260.0 * density, getTouchWidth() / 2.0,
            30.0 * scale + 40.0 * density, (screenHeight - navBarHeight).toDouble(), ground)
        settingsStore.render(KitsunePrefs.getStage(ctx), pet.mode, pet.state, pet.stateTime, (now - startNanos) / 1e9, pet.facing, pet.sound)
        blankBitmap?.setPixels(settingsStore.pixels, 0, settingsStore.width, 0, 0, settingsStore.width, settingsStore.height)
        touchParams?.let { params ->
            positionTouchView(params)
            runCatching { windowManager?.updateViewLayout(touchView, params) }
        }
        bubbleView?.invalidate()
        handler.postDelayed(frame, 33L)
    }

    /**
     * Follows the window in front: a switch between the app's own activity and another app
     * restarts the text collection (as ToggleRunnable's tracking kind does); text shown by another
     * app is collected for the next snapshot.
     */
    fun onAccessibilityEvent(service: AccessibilityService, event: AccessibilityEvent) {
        val pkg = event.packageName?.toString() ?: return
        when (event.eventType) {
            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> {
                val own = pkg == service.packageName
                handler.post {
                    if (inOwnActivity != own) {
                        inOwnActivity = own
                        if (!own) {
                            appSwitchTime = System.currentTimeMillis()
                            collectedText.clear()
                        }
                        updateOverlay()
                        applyTouchFlags()
                    }
                }
            }
            AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED -> {
                if (pkg == service.packageName) return
                val text = event.text.joinToString(" ").trim()
                if (text.isNotEmpty()) {
                    handler.post {
                        if (collectedText.lastOrNull() != text) collectedText.add(text)
                        // Only the latest texts are kept.
                        while (collectedText.size > 40) collectedText.removeAt(0)
                    }
                }
            }
        }
    }

    /** Called when the accessibility service goes: the overlay's window and state are dropped. */
    fun release(service: AccessibilityService) {
        if (this.service !== service) return
        handler.removeCallbacks(frame)
        framesRunning = false
        lastFrameNanos = 0L
        touchView?.let { view -> runCatching { windowManager?.removeView(view) } }
        bubbleView?.let { view -> runCatching { windowManager?.removeView(view) } }
        touchView = null
        bubbleView = null
        touchParams = null
        overlayShown = false
        windowManager = null
        this.service = null
        collectedText.clear()
        pendingSource = null
        readMode = false
    }

    /** Density, usable height and navigation bar of the service's display. */
    @JvmStatic
    fun updateScreenMetrics() {
        val res = (service ?: return).resources
        val metrics = res.displayMetrics
        density = metrics.density
        scale = metrics.density
        screenHeight = metrics.heightPixels.toFloat()
        screenWidth = metrics.widthPixels.toFloat()
        val navId = res.getIdentifier("navigation_bar_height", "dimen", "android")
        navBarHeight = if (navId != 0) res.getDimensionPixelSize(navId).toFloat() else 0f
    }

    /**
     * The pet's feet line, measured down from the top of the screen: where the pet stands (a drag or a
     * walk may take it off its perch), its perch until it is placed.
     */
    @JvmStatic
    fun getPerchY(): Float = if (perchState.y.isNaN()) screenHeight - navBarHeight - savedPerchOffset else perchState.y.toFloat()

    @JvmStatic
    fun getTouchHeight(): Float = settingsStore.height * scale

    @JvmStatic
    fun getTouchWidth(): Float = settingsStore.width * scale

    /**
     * A tap on the pet (its touch window, or a press the in-app layer passes on over it): the pet is
     * called out as the in-app layer's own pet is, and a Glyph blink plays when that leaves it in
     * state 7.
     */
    fun onTouchTap() {
        perchState.callOut()
        if (perchState.state == 7) {
            GlyphManager.pattern?.let {
                @Suppress("UNCHECKED_CAST")
                GlyphManager.playPattern(suspend { ArrayPlayJob(it) } as Function1<Any?, Any?>)
            }
        }
    }

    /** Puts the touch window over the sprite (centred on the pet's x, its feet on the perch). */
    @JvmStatic
    fun positionTouchView(params: WindowManager.LayoutParams) {
        params.x = (perchState.x - getTouchWidth() / 2.0).toInt()
        params.width = (settingsStore.width * scale).toInt()
        params.height = getTouchHeight().toInt()
        params.y = (getPerchY() - getTouchHeight()).toInt()
    }

    /** The touch window takes touches only while the pet shows. */
    @JvmStatic
    fun applyTouchFlags() {
        val params = touchParams ?: return
        params.flags = if (isHidden) {
            params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        } else {
            params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
        }
        runCatching { windowManager?.updateViewLayout(touchView, params) }
    }

    /**
     * Redraws the sprite at the stage and mood the kitsune prefs hold, and shows the pet in the
     * app only when "inApp" is set and over other apps only when "outside" is set; a pet with no
     * stage yet (the familiar's, as in the app) does not show. A shown pet runs the frame loop.
     */
    @JvmStatic
    fun updateOverlay() {
        val ctx = service ?: return
        isHidden = (if (inOwnActivity) !KitsunePrefs.isInApp(ctx) else !KitsunePrefs.isOutside(ctx)) || KitsunePrefs.getStage(ctx) <= 0
        overlayShown = touchView != null && !isHidden
        if (overlayShown && !framesRunning) {
            framesRunning = true
            handler.post(frame)
        }
        val bitmap = blankBitmap
        if (bitmap != null) {
            settingsStore.render(KitsunePrefs.getStage(ctx), KitsunePrefs.getMood(ctx), 0, 0.0, System.currentTimeMillis() / 1000.0, -1, null)
            bitmap.setPixels(settingsStore.pixels, 0, settingsStore.width, 0, 0, settingsStore.width, settingsStore.height)
        }
        touchParams?.let { params ->
            positionTouchView(params)
            runCatching { windowManager?.updateViewLayout(touchView, params) }
        }
        touchView?.invalidate()
        bubbleView?.invalidate()
    }

    /**
     * Asks the backend for a line for [moment] ("wake", "alarm" ...) with the local time, the next
     * alarm, the app's mode and the texts collected on screen; the bubble shows the typing dots
     * while it waits and the line for [holdMs] after. A given [line] is shown at once.
     */
    fun requestSnapshot(moment: String, line: String?, holdMs: Long) {
        if (line != null) {
            showLine(line, holdMs)
            return
        }
        val ctx = service ?: return
        val token = AuthStore.getDeviceToken(ctx) ?: return
        val body = JSONObject()
            .put("moment", moment)
            .put("local", SimpleDateFormat("EEE d MMM HH:mm", Locale.ENGLISH).format(Date()))
        getNextAlarmText(ctx)?.let { body.put("nextAlarm", it) }
        cachedText?.let { body.put("mode", it) }
        if (collectedText.isNotEmpty()) body.put("screen", collectedText.joinToString("\n"))
        readMode = true
        bubbleView?.invalidate()
        scope.launch {
            val said = runCatching {
                val request = Request.Builder()
                    .url("https://api.backend.example/kitsune/say")
                    .header("Authorization", "Bearer $token")
                    .post(body.toString().toRequestBody("application/json".toMediaType()))
                    .build()
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use null
                    val json = JSONObject(response.body?.string() ?: "")
                    if (json.isNull("line")) null else json.optString("line").ifBlank { null }
                }
            }.onFailure { Log.w(TAG, "snapshot $moment failed: ${it.message}") }.getOrNull()
            handler.post {
                readMode = false
                if (said != null) showLine(said, holdMs) else bubbleView?.invalidate()
            }
        }
    }

    /** requestSnapshot with its defaults, as the Java callers pass them (bit 1: line, bit 2: hold). */
    @JvmStatic
    @JvmName("requestSnapshot\$default")
    fun requestSnapshotDefault(controller: OverlayController2, moment: String, line: String?, mask: Int) {
        controller.requestSnapshot(moment, if (mask and 2 != 0) null else line, 8_000L)
    }

    private fun showLine(line: String, holdMs: Long) {
        pendingSource = line
        pendingDeadline = System.currentTimeMillis() + holdMs
        bubbleView?.invalidate()
    }
}
