package app.overlay

import android.accessibilityservice.AccessibilityService
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.actions.LifecycleOwnerImpl
import app.mast.AwayHoldScreen
import app.mast.AwayInfo
import app.mast.HoldInfo
import app.mast.MastHoldScreen
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The phone guard of Mast: seen from the accessibility service, it covers the trading apps with an
 * overlay while Mast holds them (after the seal, outside an open access window, or during the
 * one-minute test before the seal), covers other apps while an away block runs, and tells Sage by
 * a heartbeat that the guard is up (device admin, accessibility, screen).
 *
 * Used by SageAccessibilityService, the Mast guard card and its commands, the quest and clock
 * starters, the usage guard loop, the island beats.
 */
object MastGuard {
    private const val PREFS = "mast_guard"

    /** The trading apps Mast holds ("Open Deriv now: it should be covered"). */
    private val TRADING_PACKAGES = setOf("com.deriv.app", "com.deriv.dp2p", "net.metaquotes.metatrader5")

    /** Until this time the trading apps are held even before the seal (the guard card's one-minute test). */
    @JvmField
    var graceUntil: Long = 0L

    /** The overlay on screen, or null. */
    @JvmField
    var overlayView: View? = null

    /** What the overlay on screen stands for: "mast", "away", "lock" or "limit"; null when none. */
    @JvmField
    var state: String? = null

    /** The package the overlay on screen covers. */
    @JvmField
    var overlayPackage: String? = null

    /** The package last seen in front. */
    @JvmField
    var pendingPackage: String? = null

    /** The day key a limit overlay was shown on (null: today). */
    @JvmField
    var limitText: String? = null

    private val main = Handler(Looper.getMainLooper())
    private var service: AccessibilityService? = null
    private var scope: CoroutineScope? = null
    private var away: AwayInfo? = null
    private var lastBeatAt = 0L

    // ---- device admin and settings ----

    @JvmStatic
    fun isDeviceAdmin(context: Context): Boolean {
        val dpm = context.getSystemService(DevicePolicyManager::class.java) ?: return false
        return dpm.isAdminActive(ComponentName(context, "global.tar.greatsage.service.MastAdminReceiver"))
    }

    /** Android's security settings, where the device admin list is. */
    @JvmStatic
    fun openSecuritySettings(context: Context) {
        runCatching {
            context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    // ---- service life ----

    /** Called when the accessibility service connects: starts the heartbeat loop. */
    @JvmStatic
    fun attach(service: AccessibilityService) {
        this.service = service
        away = loadAway(service)
        scope?.cancel()
        val s = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope = s
        s.launch {
            while (isActive) {
                // Beat job (CheckedCallJob: sendBeat, failures dropped).
                CheckedCallJob(service)
                // A hold that ran out takes its overlay with it.
                val kind = state
                if ((kind == "mast" || kind == "away") && holdKind(service, overlayPackage) == null) removeOverlay(service)
                delay(60_000L)
            }
        }
    }

    /** Called when the accessibility service goes away. */
    @JvmStatic
    fun stop(service: AccessibilityService) {
        scope?.cancel()
        scope = null
        removeOverlay(service)
        if (this.service === service) this.service = null
    }

    @JvmStatic
    fun onAccessibilityEvent(service: AccessibilityService, event: AccessibilityEvent) {
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val pkg = event.packageName?.toString() ?: return
        // The overlay's own window and the system bars are no app in front.
        if (pkg == service.packageName || pkg == "com.android.systemui") return
        pendingPackage = pkg
        val kind = holdKind(service, pkg)
        val shown = state
        if (kind != null) {
            if (overlayView == null || overlayPackage != pkg) showOverlay(service, kind, pkg)
        } else if (overlayView != null && (shown == "mast" || shown == "away")) {
            removeOverlay(service)
        }
    }

    /** Which hold covers [pkg] now: "mast" for a held trading app, "away" during an away block, else null. */
    private fun holdKind(context: Context, pkg: String?): String? {
        if (pkg == null) return null
        val now = System.currentTimeMillis()
        if (pkg in TRADING_PACKAGES) {
            val access = MastStore.status?.access
            val held = now < graceUntil || (access != null && access.sealed && !access.active)
            if (held) return "mast"
        }
        val a = away
        if (a != null && now < a.until && !allowedAway(context, pkg, a)) return "away"
        return null
    }

    /** During an away block the launcher stays reachable, and the phone app when calls are allowed. */
    private fun allowedAway(context: Context, pkg: String, a: AwayInfo): Boolean {
        val home = context.packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0)
        if (home?.activityInfo?.packageName == pkg) return true
        if (a.calls) {
            val dialer = runCatching { context.getSystemService(TelecomManager::class.java)?.defaultDialerPackage }.getOrNull()
            if (dialer == pkg) return true
        }
        return false
    }

    // ---- overlay ----

    /**
     * Covers the screen with the [kind] overlay for [pkg]: a held trading app gets the hold screen
     * ([holdView]), an app opened while away the away hold ([awayView]); the other kinds a notice whose
     * button goes home.
     */
    @JvmStatic
    fun showOverlay(service: AccessibilityService, kind: String, pkg: String) {
        main.post {
            removeOverlay(service)
            val wm = service.getSystemService(WindowManager::class.java) ?: return@post
            val text = when (kind) {
                "away" -> "You are away until ${java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(java.util.Date(away?.until ?: 0L))}."
                "lock" -> "This app is locked for now."
                else -> "Today's time for this app is used up."
            }
            val view = if (kind == "mast") holdView(service) else if (kind == "away") awayView(service) else LinearLayout(service).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setBackgroundColor(Color.rgb(12, 12, 16))
                addView(TextView(service).apply {
                    this.text = text
                    setTextColor(Color.WHITE)
                    textSize = 18f
                    gravity = Gravity.CENTER
                })
                addView(Button(service).apply {
                    this.text = "Home"
                    setOnClickListener { service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME) }
                })
            }
            val lp = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.OPAQUE,
            )
            try {
                wm.addView(view, lp)
            } catch (e: RuntimeException) {
                closeHold()
                return@post
            }
            overlayView = view
            state = kind
            overlayPackage = pkg
            limitText = if (kind == "limit") java.time.LocalDate.now().toString() else null
        }
    }

    @JvmStatic
    fun removeOverlay(service: AccessibilityService) {
        val view = overlayView ?: return
        overlayView = null
        state = null
        overlayPackage = null
        limitText = null
        runCatching { service.getSystemService(WindowManager::class.java)?.removeView(view) }
        closeHold()
    }

    /** The lifecycle the hold screen's composition runs under while it is on screen. */
    private var holdOwner: LifecycleOwnerImpl? = null

    /**
     * Hold screen (MastHoldScreen) over a held trading app, its hold read again each second
     * ([holdInfo]); sliding him home goes to the launcher. No browser page is covered, so it has no
     * page to close.
     */
    private fun holdView(service: AccessibilityService): View = composeView(service) {
        MastHoldScreen({ holdInfo("mast") }, { service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME) }, null)
    }

    /**
     * Away hold (AwayHoldScreen) over an app opened during an away block: the time left of it over
     * its activity's scene, the away block read again each second. Holding "give up" ends the block
     * ([giveUpAway]); once the time is up, Done takes the hold away.
     */
    private fun awayView(service: AccessibilityService): View = composeView(service) {
        AwayHoldScreen({ away }, { giveUpAway(service) }, { main.post { removeOverlay(service) } }, away?.until)
    }

    /** A compose view for an overlay, running under a lifecycle of its own while it is on screen. */
    private fun composeView(service: AccessibilityService, content: @androidx.compose.runtime.Composable () -> Unit): View {
        val owner = LifecycleOwnerImpl(6)
        owner.savedStateController.performRestore(null)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        holdOwner = owner
        return ComposeView(service).apply {
            setViewTreeLifecycleOwner(owner)
            setViewTreeSavedStateRegistryOwner(owner)
            setContent(content)
        }
    }

    /**
     * What the hold screen shows for a [kind] hold now: the one-minute test before the seal
     * ([graceUntil]) and, from the account's status, the access asked for (its waitingFrom), the
     * sealed days' anchor, today, whether it is a trading day and the next one.
     */
    private fun holdInfo(kind: String): HoldInfo {
        val status = MastStore.status
        return HoldInfo(
            kind, graceUntil, status?.access?.waitingFrom, status?.anchor, status?.today, status?.tradingDay,
            status?.nextTradingDay, false, null, 0, 0, null, 0L,
        )
    }

    private fun closeHold() {
        holdOwner?.shutdown()
        holdOwner = null
    }

    // ---- away ----

    /** An away block started: kept (also across restarts of the service) until it ends. */
    @JvmStatic
    fun startAway(context: Context, info: AwayInfo) {
        away = info
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putLong("awayQuest", info.questId)
            .putLong("awayStarted", info.startedAt)
            .putLong("awayUntil", info.until)
            .putString("awayActivity", info.activity)
            .putBoolean("awayCalls", info.calls)
            .apply()
        scope?.launch { runCatching { sendBeat(context, null, true) } }
    }

    /**
     * The away hold's "give up": the block ends here (kept no longer, its hold taken away) and Sage is
     * told it stopped (/system/quest/away-stop), so its quest is not cleared and the clock starts over.
     */
    private fun giveUpAway(service: AccessibilityService) {
        val a = away ?: return
        away = null
        service.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .remove("awayQuest").remove("awayStarted").remove("awayUntil").remove("awayActivity").remove("awayCalls")
            .apply()
        // Taken off after the hold's own tap has run, as the hold is part of the overlay.
        main.post { removeOverlay(service) }
        (scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)).launch {
            var wait = 5_000L
            while (true) {
                val result: Any? = runCatching { MastStore.awayStop(service, a.questId) }.getOrNull()
                if (result != null && result != false) break
                delay(wait)
                wait = (wait * 2).coerceAtMost(300_000L)
            }
        }
    }

    private fun loadAway(context: Context): AwayInfo? {
        val p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val until = p.getLong("awayUntil", 0L)
        if (until <= System.currentTimeMillis()) return null
        return AwayInfo(
            p.getLong("awayQuest", 0L), p.getLong("awayStarted", 0L), until, p.getString("awayActivity", null) ?: "other",
            false, false, p.getBoolean("awayCalls", false), false, null,
        )
    }

    // ---- heartbeat ----

    /**
     * Tells Sage the guard's state. [asleep] null means: from the screen's state. Without [force] a
     * beat within the last minute is not repeated. Returns Sage's ok.
     */
    @JvmStatic
    suspend fun sendBeat(context: Context, asleep: Boolean? = null, force: Boolean = false): Boolean {
        val now = System.currentTimeMillis()
        if (!force && now - lastBeatAt < 60_000L) return true
        val admin = isDeviceAdmin(context)
        val accessibility = service != null
        val screenOff = context.getSystemService(PowerManager::class.java)?.isInteractive == false
        val ok = MastStore.guardBeat(
            context, admin && accessibility, accessibility, admin, asleep ?: screenOff,
            SystemClock.uptimeMillis(), now - SystemClock.elapsedRealtime(),
        )
        if (ok) lastBeatAt = now
        return ok
    }

    /** Sends a beat until Sage takes it, waiting longer after each failure (up to five minutes). */
    @JvmStatic
    suspend fun beatWithBackoff(context: Context, asleep: Boolean) {
        var wait = 5_000L
        while (true) {
            val ok = runCatching { sendBeat(context, asleep, true) }.getOrDefault(false)
            if (ok) return
            delay(wait)
            wait = (wait * 2).coerceAtMost(300_000L)
        }
    }

    /** One beat now, whatever the last one was. */
    suspend fun send(context: Context): Boolean = sendBeat(context, null, true)
}
