package app.overlay

import android.accessibilityservice.AccessibilityService
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.actions.LifecycleOwnerImpl
import app.auth.AuthStore
import app.platform.BubbleView
import app.ui.components3.HapticShortcuts
import app.util.Pair2
import app.ui.screens3.EventCollector
import app.voice.VoiceRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.URLEncoder
import kotlin.math.hypot

/**
 * The dictation bubble the accessibility service floats over other apps (used by
 * BubbleTouchListener, DelayedBubbleAction, DictateLambda, the delivery routines and the service).
 * Tap or hold the 56 dp bubble to record through the [VoiceRecorder]; the recording is sent to
 * /dictate, then typed into the focused field or copied. Dragging the bubble onto the target at the
 * bottom of the screen turns dictation off.
 */
class SageDictateOverlay(@JvmField val context: AccessibilityService) {

    /** The same service, under the name the delivery routines read it by. */
    @JvmField val service: AccessibilityService = context
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("sage_dictate", 0)
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)
    @JvmField val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    @JvmField val httpClient = OkHttpClient()
    @JvmField val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField var bubbleView: BubbleView? = null
    private var targetView: ComposeView? = null
    private var owner: LifecycleOwnerImpl? = null

    @JvmField val overlayParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT,
    )

    /** Long-press start (kind 1) and the idle fade (kind 0). */
    @JvmField val resetRunnable = DelayedBubbleAction(this, 1)
    @JvmField val hideRunnable = DelayedBubbleAction(this, 0)

    /** The dragged bubble is over the dismiss target. */
    @JvmField val busyState = mutableStateOf(false)
    /** The bubble was dropped on the target and is leaving. */
    @JvmField val visibleState = mutableStateOf(false)
    @JvmField val rightSide = mutableStateOf(prefs.getBoolean("right", true))
    @JvmField val lastText = mutableStateOf("")
    /** Input level of the running recording, 0..1. */
    @JvmField val dragOffset = mutableFloatStateOf(0f)
    private val dictationState = mutableStateOf(VoiceState.IDLE)

    /** When the current recording started. */
    @JvmField var lastActionTime = 0L
    @JvmField var touchDownX = 0f
    @JvmField var touchDownY = 0f
    @JvmField var lastRawX = 0
    @JvmField var lastRawY = 0
    @JvmField var dragging = false
    @JvmField var movedPastSlop = false

    private var recorder: VoiceRecorder? = null
    /** The last transcription the server returned. */
    @JvmField var lastResult: OkResult? = null
    private var levelJob: Job? = null

    fun getRightSide(): Boolean = rightSide.value

    fun getDictationState(): VoiceState = dictationState.value

    fun updateState(state: VoiceState) {
        dictationState.value = state
    }

    fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Adds the bubble window at the saved side and height; does nothing while it is shown. */
    fun showBubble() {
        if (bubbleView != null) return
        val lifecycle = LifecycleOwnerImpl(6)
        lifecycle.savedStateController.performRestore(null)
        lifecycle.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycle.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycle.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        owner = lifecycle
        val view = BubbleView(context) { DictateLambda(this, 0).invoke(currentComposer, 0) }
        view.setViewTreeLifecycleOwner(lifecycle)
        view.setViewTreeSavedStateRegistryOwner(lifecycle)
        view.setOnTouchListener(BubbleTouchListener(this, 0))
        overlayParams.gravity = (if (getRightSide()) Gravity.END else Gravity.START) or Gravity.TOP
        overlayParams.x = dpToPx(4)
        overlayParams.y = prefs.getInt("y", context.resources.displayMetrics.heightPixels / 3)
        try {
            windowManager.addView(view, overlayParams)
            bubbleView = view
        } catch (_: Exception) {
            lifecycle.shutdown()
            owner = null
            return
        }
        mainHandler.postDelayed(hideRunnable, 3000L)
        // Clips saved offline go out once the bubble is back (ServiceActionRoutine:
        // DictationQueue.drainQueue with the service as its context).
        @Suppress("UNCHECKED_CAST")
        coroutineScope.launch(Dispatchers.IO, block = ServiceActionRoutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Brings a faded bubble back to full opacity. */
    fun cancelFade() {
        mainHandler.removeCallbacks(hideRunnable)
        bubbleView?.animate()?.cancel()
        bubbleView?.alpha = 1f
    }

    /** Shows the dismiss target at the bottom centre of the screen. */
    fun showHint() {
        if (targetView != null) return
        val lifecycle = owner ?: return
        val view = ComposeView(context)
        view.setViewTreeLifecycleOwner(lifecycle)
        view.setViewTreeSavedStateRegistryOwner(lifecycle)
        view.setContent { DictateLambda(this, 1).invoke(currentComposer, 0) }
        val size = dpToPx(TARGET_DP)
        val params = WindowManager.LayoutParams(
            size, size,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT,
        )
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.y = dpToPx(TARGET_BOTTOM_DP)
        try {
            windowManager.addView(view, params)
            targetView = view
        } catch (_: Exception) {
        }
    }

    /** Removes the dismiss target and clears its states. */
    fun hideHintView() {
        val view = targetView ?: return
        targetView = null
        try { windowManager.removeView(view) } catch (_: Exception) {}
        busyState.value = false
        visibleState.value = false
    }

    /** Centre of the dismiss target, in screen pixels. */
    fun getScreenCenter(): Pair2<Float, Float> {
        val dm = context.resources.displayMetrics
        val half = dpToPx(TARGET_DP) / 2f
        return Pair2(dm.widthPixels / 2f, dm.heightPixels - dpToPx(TARGET_BOTTOM_DP) - half)
    }

    /** Whether the bubble's centre lies within one bubble width of the target's centre. */
    fun isNearBubble(): Boolean {
        val view = bubbleView ?: return false
        val width = context.resources.displayMetrics.widthPixels
        val halfW = (if (view.width > 0) view.width else dpToPx(56)) / 2f
        val halfH = (if (view.height > 0) view.height else dpToPx(56)) / 2f
        val cx = if (getRightSide()) width - overlayParams.x - halfW else overlayParams.x + halfW
        val cy = overlayParams.y + halfH
        val center = getScreenCenter()
        return hypot(cx - center.first, cy - center.second) < dpToPx(56)
    }

    /** Starts a recording when nothing is in progress. */
    fun startListening() {
        if (getDictationState() != VoiceState.IDLE) return
        cancelFade()
        val rec = recorder ?: VoiceRecorder(context).also { recorder = it }
        if (!rec.startListening()) {
            coroutineScope.launch { showResult("Mic unavailable") }
            return
        }
        lastActionTime = System.currentTimeMillis()
        lastText.value = ""
        updateState(VoiceState.LISTENING)
        HapticShortcuts.tap()
        levelJob?.cancel()
        // The mic level into the bubble's ring: the collector for the overlay (EventCollector kind 7).
        @Suppress("UNCHECKED_CAST")
        levelJob = coroutineScope.launch { rec.level.collect(EventCollector(this@SageDictateOverlay, 7) as FlowCollector<Float>) }
    }

    /** Drops the running recording without sending it. */
    fun stopListening() {
        levelJob?.cancel()
        levelJob = null
        dragOffset.floatValue = 0f
        recorder?.cancelRecording()
        if (getDictationState() == VoiceState.LISTENING) updateState(VoiceState.IDLE)
    }

    /** Ends the running recording and hands it to the delivery. */
    fun stopAndTranscribe() {
        if (getDictationState() != VoiceState.LISTENING) return
        val rec = recorder ?: return
        levelJob?.cancel()
        levelJob = null
        dragOffset.floatValue = 0f
        updateState(VoiceState.THINKING)
        coroutineScope.launch { dictateDeliveryCoroutine(rec) }
    }

    /** A shake toggles dictation: starts it when idle, sends it while listening. */
    fun onShakeTriggered() {
        if (bubbleView == null) showBubble()
        when (getDictationState()) {
            VoiceState.IDLE -> startListening()
            VoiceState.LISTENING -> stopAndTranscribe()
            else -> {}
        }
    }

    /** Removes the bubble and the target, dropping any recording. */
    fun destroy() {
        mainHandler.removeCallbacks(resetRunnable)
        mainHandler.removeCallbacks(hideRunnable)
        stopListening()
        coroutineScope.coroutineContext.cancelChildren()
        updateState(VoiceState.IDLE)
        hideHintView()
        bubbleView?.let { view -> try { windowManager.removeView(view) } catch (_: Exception) {} }
        bubbleView = null
        owner?.shutdown()
        owner = null
        recorder?.release(context)
        recorder = null
    }

    /** The input field that has focus, in the active window or any other. */
    fun focusedNode(): AccessibilityNodeInfo? =
        service.rootInActiveWindow?.findFocus(AccessibilityNodeInfo.FOCUS_INPUT)
            ?: service.findFocus(AccessibilityNodeInfo.FOCUS_INPUT)

    /** Shows a short message on the bubble for a moment, then goes back to idle. */
    suspend fun showResult(text: String) {
        lastText.value = text
        updateState(VoiceState.ERROR)
        HapticShortcuts.error()
        delay(1600)
        if (getDictationState() == VoiceState.ERROR) updateState(VoiceState.IDLE)
    }

    /**
     * Types the text at the end of the focused field; without an editable field it goes to the
     * clipboard. Returns how it was delivered and the delivery line the server keeps for it (typed, copied).
     */
    suspend fun pasteText(text: String): Pair<PasteOutcome, String> = withContext(Dispatchers.Main) {
        val node = focusedNode()
        if (node != null && node.isEditable) {
            val current = if (node.isShowingHintText) "" else node.text?.toString().orEmpty()
            val joined = if (current.isBlank()) text else current.trimEnd() + " " + text
            val args = Bundle()
            args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, joined)
            if (node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args)) {
                return@withContext PasteOutcome.TYPED to "typed"
            }
        }
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText("Dictation", text))
        PasteOutcome.CLIPBOARD to "copied"
    }

    /**
     * Sends one WAV to /dictate for the named app (recordedAt: when a queued clip was made, ISO
     * 8601). Blocking. OkResult with the text and the dictation's id; PausedState when the server
     * cannot be reached (the clip is kept); IdleState when the server refused it.
     */
    fun transcribe(audio: ByteArray, app: String?, recordedAt: String?): OutcomeState {
        val token = AuthStore.getDeviceToken(context) ?: ""
        var url = "https://service.example/dictate?raw=0&app=" + URLEncoder.encode(app.orEmpty(), "UTF-8")
        if (recordedAt != null) url += "&recorded_at=" + URLEncoder.encode(recordedAt, "UTF-8")
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $token")
            .post(audio.toRequestBody("audio/wav".toMediaType()))
            .build()
        val body: String
        try {
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return IdleState.INSTANCE
                body = response.body?.string().orEmpty()
            }
        } catch (_: java.io.IOException) {
            return PausedState.INSTANCE
        }
        return try {
            val json = JSONObject(body)
            OkResult(json.optString("text", ""), json.optInt("id", 0)).also { lastResult = it }
        } catch (_: Exception) {
            IdleState.INSTANCE
        }
    }

    companion object {
        private const val TARGET_DP = 104
        private const val TARGET_BOTTOM_DP = 48

        @JvmStatic
        fun isDictateEnabled(context: Context): Boolean = DictateSettings.isDictateEnabled(context)

        /** The compiled suspend frames' entry (SageStateContinuation). */
        @JvmStatic
        suspend fun showResult(overlay: SageDictateOverlay, text: String?) = overlay.showResult(text.orEmpty())

        /** The compiled suspend frames' entry (ClipboardContinuation). */
        @JvmStatic
        suspend fun pasteText(overlay: SageDictateOverlay, text: String?) = overlay.pasteText(text.orEmpty())
    }
}
