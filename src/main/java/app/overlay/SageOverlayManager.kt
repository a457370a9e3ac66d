/*
 * Runs a floating voice assistant overlay: it records a spoken turn, streams it to SageRepository,
 * and turns the returned events into Compose state, queued audio and tool-step lists that the
 * overlay and island content read. Control flows from onMicPressed or goToListeningOrRecord
 * through startRecording and stopRecording into processVoiceCommand, whose stream callback feeds
 * handleEvent; "done", "error" and audio completion then schedule dismiss. Every pending callback
 * captures sessionId and checks it again before acting, and forceDismissAll bumps that id, so any
 * callback from an ended session does nothing. forceDismissAll is the single teardown path: it
 * removes windows, resets state and hands the microphone back to the wake word and ambient
 * services. initialize must run once before islands can appear, since it builds the island specs
 * and starts the observers.
 */
package app.overlay

import android.app.KeyguardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import app.actions.HapticRequest
import app.actions.LifecycleOwnerImpl
import app.actions.SageOverlay
import app.overlay.BubbleView
import app.island.VoiceColorProvider
import app.island.RuleCheck
import app.island.IslandContentLambda2
import app.island.IslandManager
import app.island.IslandStep
import app.island.ListItemSpec
import app.island.TaggedAction
import app.island.VoiceStateContent
import app.runtime.LocationHelpers
import app.ui.components3.HapticShortcuts
import app.voice.VoiceRecorder
import app.voice.WakeAudioPlayer
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.data.VoiceStreamEvent
import global.tar.greatsage.service.SageAccessibilityService
import global.tar.greatsage.service.SageAmbientService
import global.tar.greatsage.service.SageReplyMicService
import global.tar.greatsage.service.WakeWordService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.math.hypot

/**
 * Manages the Great Sage overlay window lifecycle.
 *
 * One overlay drives a two-state flow:
 *  1. LISTENING → tap to record
 *  2. RECORDING → tap to stop, sends one turn to Sage
 */
class SageOverlayManager(@JvmField val context: Context) {

    // Overlay window
    @JvmField val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * The main overlay window's root view; null means no overlay is up, and most delayed callbacks
     * check it besides the session id.
     */
    @JvmField internal var overlayView: ViewGroup? = null
    /**
     * Window parameters for overlayView; refreshLayout edits their flags in place and pushes them
     * back through updateViewLayout.
     */
    @JvmField internal var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Lifecycle owner for the overlay's Compose content; forceDismissAll sends it ON_DESTROY once
     * and drops it.
     */
    @JvmField internal var lifecycleOwner: LifecycleOwnerImpl? = null

    // Every window this manager added that has not been removed yet.
    @JvmField internal val attachedViews = java.util.LinkedHashSet<View>()

    /**
     * Every delayed step (dismiss timers, retries, the playback safety net) is posted here, so all
     * of them run on the main thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only cleared by forceDismissAll; the dismiss timers below are posted as bare lambdas and are
     * cancelled by the session-id check instead.
     */
    @JvmField internal var dismissRunnable: Runnable? = null

    // Session ID to prevent late audio playback after dismiss
    @JvmField var sessionId: Int = 0

    /**
     * Text of the last "transcription" event; cleared when a recording starts and on teardown.
     */
    @JvmField val transcript = mutableStateOf("")
    /**
     * Accumulated reply text: "text" events append to it with a space and "done" replaces it with
     * the full text.
     */
    @JvmField val responseText = mutableStateOf("")
    /**
     * Highest audio chunk number reported as playing (index + 1); it only grows within a turn, see
     * updateProgress.
     */
    val chunkProgress = mutableStateOf(-1)  // -1 = not active (text-only mode)
    /**
     * Current voice state; onMicPressed only acts in LISTENING, ERROR and RECORDING.
     */
    @JvmField val listeningState = mutableStateOf(OverlayState.LISTENING)
    // The side the immersive overlay is anchored to, and whether the session has ended; the show
    // task sets both.
    @JvmField val anchoredRight = mutableStateOf(true)
    /**
     * Set by the show task only; forceDismissAll leaves it as it is.
     */
    @JvmField val sessionEnded = mutableStateOf(false)
    // Card payload of the latest finished tool call. null = none yet.
    val cardContent = mutableStateOf<Any?>(null)
    // All tool calls for the current turn.
    internal val toolSteps = mutableStateOf<List<IslandStep>>(emptyList())
    // Incremental text display: map chunk index → list of words
    private val chunkTexts = HashMap<Int, List<String>>()
    // Incremental text display: map chunk index → word offset in accumulated responseText
    private val chunkOffsets = HashMap<Int, Int>()
    /**
     * Running word count across all "text" chunks of the turn; each chunk's start offset is taken
     * from it.
     */
    private var textOffset = 0
    /**
     * Reset to -1 per turn by resetResponseState.
     */
    var lastChunkIndex = -1
    /**
     * Counts audio chunks seen this turn, failed ones included; "done" passes it to the player as
     * the total to wait for.
     */
    internal var audioChunkCount = 0
    /**
     * Screenshot sent with the next request; filled by the "need_screen" path and cleared only by
     * forceDismissAll.
     */
    internal var pendingImageB64: String? = null
    /**
     * WAV bytes of the last turn sent, kept so "need_screen" can resend the same audio with a
     * screenshot.
     */
    private var pendingAudio: ByteArray? = null

    // Coroutine scope per session, replaced on dismiss
    private var job = SupervisorJob()
    /**
     * Replaced together with job in forceDismissAll, so coroutines launched for one session never
     * outlive it.
     */
    private var scope = CoroutineScope(Dispatchers.Main + job)

    // Voice input/output components
    @JvmField internal var voiceRecorder: VoiceRecorder? = null
    @JvmField internal var locationHelpers: LocationHelpers? = null
    @JvmField var audioPlayer: WakeAudioPlayer? = null
    @JvmField internal var repository: SageRepository? = null
    /**
     * Cancelled by resetResponseState.
     */
    private var speechJob: Job? = null
    /**
     * The collector of the recorder's level flow; createVoiceRecorder cancels the old one before
     * starting the next.
     */
    private var amplitudeJob: Job? = null
    /**
     * Written through OverlayFlowCollector from the recorder's level; amplitudeFlow is its
     * read-only view.
     */
    @JvmField internal val amplitude = MutableStateFlow(0f)

    @JvmField val amplitudeFlow: StateFlow<Float> = amplitude

    /**
     * Title, detail and hint of the current insight, set by showInsight.
     */
    private val titleText = mutableStateOf("")
    private val detailText = mutableStateOf("")
    private val hintText = mutableStateOf("")
    private val speakingState = mutableStateOf(SpeakingMode.SPEAKING)
    private val announcementState = mutableStateOf(AnnouncementMode.ANNOUNCING)
    /**
     * Runs at most once: it is taken and nulled before invoking, either when an insight reply
     * starts recording or in forceDismissAll.
     */
    @JvmField var pendingCallback: (() -> Unit)? = null
    /** Context for the next voice turn (what was told proactively); sent as its status override, then cleared. */
    @JvmField var pendingText: String? = null
    // Tool-call indicator — tool name + an active flag set between
    // tool_status "running" and tool_status "done"/"error" events.
    @JvmField val toolLabel = mutableStateOf<String?>(null)
    /**
     * Name of the tool running now; "need_screen" sets it to "screenshot_url" while the capture
     * happens.
     */
    @JvmField val toolName = mutableStateOf<String?>(null)
    /**
     * True from a "running" tool_status until its "done" or "error"; also read by the island
     * rules.
     */
    private val toolActive = mutableStateOf(false)
    /**
     * When false, a mid-state mic tap goes back to LISTENING instead of recording again (unless
     * immersive).
     */
    internal val handsFree = mutableStateOf(true)

    /**
     * True only between a successful recorder start and stopRecording or teardown; guards against
     * double starts and stops.
     */
    @JvmField val recordingFlag = mutableStateOf(false)
    /**
     * Cleared each time recording starts and on initialize; read by the island rules.
     */
    @JvmField internal val escalationFlag = mutableStateOf(false)
    private val replyLabel = mutableStateOf("")
    private val sourceText = mutableStateOf("")
    private val errorText = mutableStateOf("")
    private val hintLabel = mutableStateOf("")

    /**
     * Only handed to the island rules while it is visible and attached.
     */
    internal var bubble: BubbleView? = null
    /**
     * When true, dismissAfter ignores its delay and dismisses at once.
     */
    @JvmField internal var immersiveMode: Boolean = false
    /**
     * Reset to false by forceDismissAll.
     */
    @JvmField internal var active: Boolean = false
    // The states above under the names the compiled overlay content reads them by.
    @JvmField val activeState = toolActive
    @JvmField val handsFreeFlag = handsFree
    @JvmField val overlayOption = anchoredRight
    // The window drag: where the window sat when the drag began, whether the drop target shows and
    // whether the window is over it, and the controller that moves the window (OggPacketReader).
    @JvmField var originX = 0
    /**
     * Both reset nowhere in this class; callbacks writes them when a drag begins.
     */
    @JvmField var originY = 0
    @JvmField val dismissVisible = mutableStateOf(false)
    @JvmField val dismissActive = mutableStateOf(false)
    /**
     * Same state object as dismissActive, so writing either updates both.
     */
    @JvmField val dismissHovered = dismissActive
    /**
     * Built with this manager, so it can move the window and set the dismiss flags above.
     */
    @JvmField val callbacks = OggPacketReader(this)

    /**
     * Every branch acts only on the session given; callers pass events only while that session is
     * current and the overlay is up.
     */
    private fun handleEvent(event: VoiceStreamEvent, sessionId: Int) {
        Log.d(TAG, "[$sessionId] Event: ${event.type}${if (event.type == "audio") " index=${event.index}" else if (event.text != null) " text=${event.text?.take(30)}" else ""}")
        if (event.type == "text" || event.type == "done" || event.type == "error") {
            // Posts the same DelayedTask(2) that forceDismissAll posts, for each text, done or
            // error event.
            SageOverlay.mainHandler.post(app.island.DelayedTask(2))
        }
        when (event.type) {
            "transcription" -> {
                // The transcript is shown even when it then turns out to be a dismiss command.
                transcript.value = event.text ?: ""
                // Dismiss voice commands — check exact match and short prefix matches
                val cleaned = (event.text ?: "").trim().lowercase()
                    .trimEnd('.', '!', ',', '?', ' ')
                // An empty or punctuation-only transcript ends handling here, leaving the overlay
                // as it is.
                if (cleaned.isEmpty()) return
                // Matching: "Never mind." becomes "never mind" and is in the set; "dismiss the
                // music now" has 4 words and starts with "dismiss", so it matches; "dismiss this
                // right now please" has 5 words, so it does not.
                val dismissPhrases = setOf(
                    "dismiss", "dismiss yourself", "dismiss the overlay",
                    "never mind", "nevermind", "close", "close it", "close the overlay",
                    "go away", "goodbye", "bye", "bye sage",
                    "that's all", "thats all", "that is all",
                    "you can go", "you can leave", "go to sleep", "sleep",
                    "dismiss it", "end it", "end this", "we're done", "were done",
                    "that's enough", "thats enough"
                )
                val isDismiss = cleaned in dismissPhrases
                    || (cleaned.split("\\s+".toRegex()).let { words ->
                        words.size <= 4 && (cleaned.startsWith("dismiss") || cleaned.startsWith("never mind")
                            || cleaned.startsWith("go away") || cleaned.startsWith("close the overlay")
                            || cleaned.startsWith("that's all") || cleaned.startsWith("thats all"))
                    })
                if (isDismiss) {
                    Log.d(TAG, "[$sessionId] Dismiss command heard: \"${event.text}\"")
                    dismiss()
                    return
                }
            }
            "thinking" -> {
                toolLabel.value = event.message ?: "Thinking..."
            }
            "tool_status" -> {
                // A "running" event without a tool name only falls through; no step is added and
                // the label is left alone.
                if (event.status == "running" && !event.tool.isNullOrBlank()) {
                    toolLabel.value = event.label ?: event.detail
                    toolName.value = event.tool
                    toolActive.value = true
                    // Append a step; the same tool may run several times in one turn.
                    val display = event.label ?: event.detail ?: event.tool!!
                    val nowMs = System.currentTimeMillis()
                    toolSteps.value = toolSteps.value + IslandStep(
                        tool = event.tool!!,
                        label = display,
                        status = "running",
                        card = null,
                        startedAtMs = nowMs,
                        completedAtMs = null,
                    )
                } else if (event.status == "done" || event.status == "error") {
                    // The card of a finished call becomes the current card even if no step matches
                    // it.
                    toolActive.value = false
                    event.card?.let { cardContent.value = it }
                    // Match the last still-running step of that tool, else its last step.
                    val name = event.tool
                    val current = toolSteps.value.toMutableList()
                    // E.g. steps [search done, search running] and "search done" arrive: index 1
                    // is updated; if no search step is running, the last search step is
                    // overwritten with the new status and end time.
                    val matchIdx = current.indexOfLast { it.tool == name && it.status == "running" }
                        .takeIf { it >= 0 }
                        ?: current.indexOfLast { it.tool == name }
                    val nowMs = System.currentTimeMillis()
                    if (matchIdx >= 0) {
                        val existing = current[matchIdx]
                        // The start time is kept, so completedAtMs minus startedAtMs is the step's
                        // run time.
                        current[matchIdx] = IslandStep(
                            tool = existing.tool,
                            label = event.label ?: existing.label,
                            status = event.status!!,
                            card = event.card ?: existing.card,
                            startedAtMs = existing.startedAtMs,
                            completedAtMs = nowMs,
                        )
                    } else if (!name.isNullOrBlank()) {
                        // Done without a matching running step: started = completed.
                        current.add(
                            IslandStep(
                                tool = name,
                                label = event.label ?: name,
                                status = event.status!!,
                                card = event.card,
                                startedAtMs = nowMs,
                                completedAtMs = nowMs,
                            )
                        )
                    }
                    // Assigning a new list, not mutating the old one, is what lets Compose see the
                    // change.
                    toolSteps.value = current
                }
            }
            "need_screen" -> {
                // The server needs a screenshot: capture on-device and resend the turn.
                responseComplete = true
                // Without audio from an earlier processVoiceCommand there is nothing to resend, so
                // the event is ignored.
                val myAudio = pendingAudio ?: return
                listeningState.value = OverlayState.PROCESSING
                toolLabel.value = "Looking at your screen"
                toolName.value = "screenshot_url"
                toolActive.value = true
                // The accessibility service instance is required for capture; without it the turn
                // is resent with "stale" (enabled but not connected) or "off" as status override.
                if (SageAccessibilityService.instance == null) {
                    // No accessibility service: resend without an image.
                    processVoiceCommand(myAudio, true,
                        if (SageAccessibilityService.isEnabledNotConnected(context)) "stale" else "off",
                        false)
                    return
                }
                // Shows the "screenlook" haptic request via SageOverlay before capturing.
                SageOverlay.show(context, HapticRequest("screenlook", 900L, "normal", null, null, true, false))
                scope.launch {
                    // The capture starts in a new coroutine; if the session ended meanwhile,
                    // nothing is sent.
                    if (this@SageOverlayManager.sessionId != sessionId) return@launch
                    // The image is read from pendingImageB64 when processVoiceCommand builds the
                    // request.
                    pendingImageB64 = ScreenCapture.captureAndEncode(context, sessionId)
                    processVoiceCommand(myAudio, true, null, false)
                }
            }
            "audio" -> {
                // Chunks missing data or an index are dropped without counting, so the total sent
                // on "done" excludes them.
                val data = event.data ?: return
                val idx = event.index ?: return
                try {
                    val pcmBytes = Base64.decode(data, Base64.DEFAULT)
                    // A decode failure throws before the increment; the catch below counts it and
                    // marks its index received, as for "audio_error", so the total passed to
                    // setTotalChunks on "done" stays in step with the indices sent.
                    audioChunkCount++
                    Log.d(TAG, "[$sessionId] Audio chunk $idx enqueued (total=$audioChunkCount, ${pcmBytes.size} bytes)")
                    // The index, not arrival order, places the chunk, so chunks arriving out of
                    // order still play in order.
                    audioPlayer?.enqueueChunk(idx, pcmBytes)
                } catch (e: Exception) {
                    Log.e(TAG, "[$sessionId] Audio decode error: ${e.message}")
                    audioChunkCount++
                    audioPlayer?.markChunkReceived(idx)
                }
            }
            "audio_error" -> {
                // Counted and marked received so the player does not wait for a chunk that will
                // not come.
                val idx = event.index ?: return
                audioChunkCount++
                Log.d(TAG, "[$sessionId] Audio error for index $idx, skipping")
                audioPlayer?.markChunkReceived(idx)
            }
            "text" -> {
                // A text chunk moves the state to RESPONDING even if audio is still arriving.
                val chunkText = event.text ?: return
                listeningState.value = OverlayState.RESPONDING
                val idx = event.index
                // Map this chunk's words to an offset range in the accumulated text
                val words = chunkText.split("\\s+".toRegex()).filter { it.isNotEmpty() }
                // Chunks without an index still advance textOffset, so later offsets stay in line
                // with responseText.
                if (idx != null) {
                    chunkTexts[idx] = words
                    chunkOffsets[idx] = textOffset
                }
                textOffset += words.size
                // Initialize progress to 0 on the first text event (even if no audio will follow)
                if (chunkProgress.value < 0) chunkProgress.value = 0
                responseText.value = if (responseText.value.isEmpty()) chunkText else "${responseText.value} $chunkText"
            }
            "done" -> {
                responseComplete = true
                // The server's full text wins over the pieces joined from "text" events.
                val fullText = event.fullText ?: responseText.value
                responseText.value = fullText
                Log.d(TAG, "[$sessionId] Done event, audioChunks=$audioChunkCount, text='${fullText.take(40)}'")
                val chunks = audioChunkCount
                // With no audio there is no completion callback from the player, so the dismissal
                // is timed here.
                if (chunks == 0) {
                    // Text-only response: show it for a moment before dismissing.
                    Log.d(TAG, "[$sessionId] No audio chunks, showing response before transition")
                    dismissAfter(sessionId, 2500L)
                    return
                }
                // Tells the player how many chunks, good or failed, make up the turn.
                audioPlayer?.setTotalChunks(chunks)
                // Safety net in case playback never completes.
                val player = audioPlayer
                // Playback that never completes still ends the session after 12s; a chunk still
                // playing then puts the check off another 12s. The player captured here is the one
                // this turn created.
                lateinit var net: Runnable
                net = Runnable {
                    // The check is posted again and again, but the first run after the session
                    // ends or the view is gone stops the loop.
                    if (this.sessionId != sessionId || overlayView == null) return@Runnable
                    if (player?.playing == true) { mainHandler.postDelayed(net, 12000L); return@Runnable }
                    player?.reset()
                    dismiss()
                }
                mainHandler.postDelayed(net, 12000L)
            }
            "error" -> {
                // Unlike "done", an error dismisses after 3 seconds in immersive mode too, since
                // it does not go through dismissAfter.
                responseComplete = true
                Log.e(TAG, "[$sessionId] Server error: ${event.message}")
                listeningState.value = OverlayState.ERROR
                responseText.value = event.message ?: "Error"
                mainHandler.postDelayed({
                    if (overlayView != null && this.sessionId == sessionId) dismiss()
                }, 3000L)
            }
        }
    }

    /**
     * Opened on first use; holds only the "docked" flag in this class.
     */
    val prefs by lazy {
        context.getSharedPreferences("sage_overlay", Context.MODE_PRIVATE)
    }

    /**
     * Lazy, so the saved docked value is read on first access and then kept in memory; setDocked
     * writes both.
     */
    val dockedState by lazy { mutableStateOf(prefs.getBoolean("docked", false)) }
    private val isShowingProcessingHint = mutableStateOf(false)
    val progressFloat = mutableFloatStateOf(0f)
    private val isMicDisabled = mutableStateOf(false)
    private val isInteractive = mutableStateOf(true)
    private val isTextInputOpen = mutableStateOf(false)
    private val isSuggestionsOpen = mutableStateOf(false)
    private val isHistoryOpen = mutableStateOf(false)
    /**
     * Built with this manager; its use is outside this class.
     */
    private val overlayListener = OverlayListener(this)
    /**
     * Set false when a turn is sent and true on done, error or need_screen.
     */
    private var responseComplete = false

    /** The voice state the overlay shows (the immersive ring maps each one to a look). */
    enum class OverlayState { LISTENING, RECORDING, PROCESSING, RESPONDING, ERROR }

    /**
     * The companion gives static entry points taking the manager as an explicit argument, and
     * holds the shared instance.
     */
    companion object : OverlayManagerProvider() {
        private const val TAG = "SageOverlayManager"

        @JvmField @Volatile
        var instance: SageOverlayManager? = null

        /**
         * Delegates to the private isOverDismissZone so callers outside the class can test a drop
         * position.
         */
        @JvmStatic
        fun isInDismissArea(manager: SageOverlayManager, params: WindowManager.LayoutParams): Boolean = manager.isOverDismissZone(params)

        /** Hands a stream event of the current session to [manager] (the compiled stream callback's form). */
        @JvmStatic
        fun handleEvent(manager: SageOverlayManager, event: VoiceStreamEvent, sessionId: Int) = manager.handleEvent(event, sessionId)

        /** show() with its defaults, as the compiled callers pass them (mask bit n: parameter n takes its default). */
        @JvmStatic
        @JvmName("show\$default")
        fun showWithDefaults(manager: SageOverlayManager, text: String?, style: Int, widthDp: Int, heightDp: Int, immersive: Boolean, handsFreeMode: Boolean, onDismissed: (() -> Unit)?, mask: Int) =
            manager.show(
                if (mask and 1 != 0) null else text,
                if (mask and 2 != 0) 0 else style,
                if (mask and 4 != 0) 400 else widthDp,
                if (mask and 8 != 0) 56 else heightDp,
                if (mask and 16 != 0) false else immersive,
                if (mask and 32 != 0) true else handsFreeMode,
                if (mask and 64 != 0) null else onDismissed,
            )
    }

    /**
     * Only logs; all real setup waits for initialize.
     */
    init {
        Log.d(TAG, "Overlay manager initialized (Fish Audio TTS)")
    }

    /**
     * Shows the overlay. When app lock is on and the device is locked, the
     * overlay is shown through the unlock prompt instead.
     */
    @JvmOverloads
    fun show(
        text: String? = null,
        style: Int = 0,
        widthDp: Int = 400,
        heightDp: Int = 56,
        immersive: Boolean = false,
        handsFreeMode: Boolean = true,
        onDismissed: (() -> Unit)? = null,
    ) {
        // The device lock only matters when app lock is enabled in settings.
        var locked = false
        if (SettingsRepository.getInstance(context).settings.value.appLockEnabled) {
            locked = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceLocked
        }
        if (locked) {
            // ShowOverlayAction takes width before height and ShowOverlayTask takes height before
            // width, so keep each call's argument order.
            val lockedShow = ShowOverlayAction(style, widthDp, heightDp, text, this, onDismissed, immersive, handsFreeMode)
            mainHandler.post { AppLockPrompt.show(context, lockedShow) }
        } else {
            mainHandler.post(ShowOverlayTask(style, heightDp, widthDp, text, this, onDismissed, immersive, handsFreeMode))
        }
    }

    /**
     * A repeat of the current value returns early, so there is no haptic tick, write or re-layout.
     */
    fun setDocked(v: Boolean) {
        if (dockedState.value == v) return
        dockedState.value = v
        prefs.edit().putBoolean("docked", v).apply()
        HapticShortcuts.tick()
        refreshLayout(animate = true)
    }

    /** Applies the docked state to the window flags and the view's pose. */
    fun refreshLayout(animate: Boolean) {
        // Does nothing when no overlay is shown; the docked flag still takes effect at the next
        // layout.
        val view = overlayView ?: return
        val lp = layoutParams ?: return
        val docked = dockedState.value
        // A docked overlay lets touches pass through to the apps below.
        val newFlags = if (docked) {
            lp.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        } else {
            lp.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
        }
        // updateViewLayout is called only when the flags change; a failed update is ignored.
        if (newFlags != lp.flags) {
            lp.flags = newFlags
            try { windowManager.updateViewLayout(view, lp) } catch (_: Exception) {}
        }
        // Docking lifts the view by 28dp on the way out.
        val dropPx = -28f * context.resources.displayMetrics.density
        // Cancelling first keeps a running dock or undock animation from fighting the new one.
        view.animate().cancel()
        if (!animate) {
            // Without animation the view snaps to the final pose: hidden and shrunk to 0.4 when
            // docked, full size and fully visible when not.
            view.alpha = if (docked) 0f else 1f
            view.scaleX = if (docked) 0.4f else 1f
            view.scaleY = view.scaleX
            view.translationY = 0f
        } else if (docked) {
            view.animate()
                .alpha(0f).scaleX(0.4f).scaleY(0.4f)
                .translationY(dropPx)
                .setDuration(220)
                .setInterpolator(AccelerateInterpolator(1.4f))
                .start()
        } else {
            // Undocking starts from the raised position and overshoots back into place.
            view.translationY = dropPx
            view.animate()
                .alpha(1f).scaleX(1f).scaleY(1f)
                .translationY(0f)
                .setDuration(320)
                .setInterpolator(OvershootInterpolator(1.6f))
                .start()
        }
    }

    /** Tears down every overlay window and resets the session state. */
    fun forceDismissAll(reason: String) {
        // Mutates views and session state, so always run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Called from another thread, the request is re-posted and returns; the teardown runs
            // later on the main thread.
            mainHandler.post { forceDismissAll(reason) }
            return
        }
        Log.w(TAG, "forceDismissAll($reason) attached=${attachedViews.size}")
        dismissRunnable?.let { mainHandler.removeCallbacks(it) }
        dismissRunnable = null
        // Bumping the id makes every pending callback that captured the old id do nothing.
        sessionId++
        SageOverlay.mainHandler.post(app.island.DelayedTask(2))
        try {
            // Cancelling the old job stops the stream request and amplitude collection; a fresh
            // scope is ready for the next session.
            job.cancel()
            job = SupervisorJob()
            scope = CoroutineScope(Dispatchers.Main + job)
        } catch (_: Exception) {}
        try { if (recordingFlag.value) { voiceRecorder?.cancelRecording(); recordingFlag.value = false } } catch (_: Exception) {}
        try { audioPlayer?.reset() } catch (_: Exception) {}
        audioPlayer = null
        try { SageTTSManager.get()?.stop() } catch (_: Exception) {}
        val attached = attachedViews.toList()
        // overlayView can also be in attachedViews, so the set drops duplicates before each
        // removal.
        for (v in (listOfNotNull(overlayView) + attached).toSet().toList()) {
            removeViewSafely(v)
        }
        attachedViews.clear()
        IslandManager.removeIsland("voice")
        IslandManager.removeIsland("tool")
        IslandManager.removeIsland("voice-orb")
        bubble = null
        // Reset Compose-bound state so the next show() composes from a clean slate.
        isMicDisabled.value = false
        isTextInputOpen.value = false
        isShowingProcessingHint.value = false
        isSuggestionsOpen.value = false
        isHistoryOpen.value = false
        overlayView = null
        layoutParams = null
        // The field is cleared before sending ON_DESTROY, so a failure in the handler still leaves
        // it null.
        val owner = lifecycleOwner
        lifecycleOwner = null
        if (owner != null) {
            try { owner.handleEvent(Lifecycle.Event.ON_DESTROY) } catch (_: Exception) {}
        }
        immersiveMode = false
        active = false
        pendingImageB64 = null
        listeningState.value = OverlayState.LISTENING
        transcript.value = ""
        responseText.value = ""
        toolLabel.value = null
        toolName.value = null
        toolActive.value = false
        recordingFlag.value = false
        audioChunkCount = 0
        // Let the wake word listener resume.
        try {
            val wake = WakeWordService.instance
            if (wake != null) {
                wake.overlayShown = false
                // A service with deferred start is only marked as no longer covered; its engine is
                // not resumed here.
                if (!wake.deferredStart) {
                    wake.wakeEngine?.resume()
                }
            }
        } catch (_: Exception) {}
        // Resume ambient capture.
        try {
            val cap = SageAmbientService.instance?.capture
            if (cap != null && cap.isPaused) {
                // isPaused is cleared only when the mic really reopens, so a failed resume is
                // attempted again at the next teardown.
                if (!cap.startRecording()) {
                    Log.e("AmbientAudioCapture", "Resume failed \u2014 mic not reopened")
                } else {
                    cap.isPaused = false
                    Log.d("AmbientAudioCapture", "Capture resumed")
                }
            }
        } catch (_: Exception) {}
        try { SageReplyMicService.stop(context) } catch (_: Exception) {}
        // Taken and cleared before running, so a callback that calls dismiss again cannot run
        // itself twice.
        val callback = pendingCallback
        pendingCallback = null
        callback?.invoke()
        try {
            // Any failure getting or showing the floating bubble is ignored; teardown still
            // completes.
            val floating = FloatingBubble.get(context)
            floating.handler.post { floating.show() }
        } catch (_: Exception) {}
        Log.d(TAG, "forceDismissAll done ($reason)")
    }

    /** Mid-state mic tap. Immersive or hands-free records; otherwise back to LISTENING. */
    fun goToListeningOrRecord() {
        // Only used for the log line.
        val sid = sessionId
        Log.d(TAG, "[$sid] goToListeningOrRecord handsFree=${handsFree.value} immersive=$immersiveMode")
        responseText.value = ""
        resetResponseState()
        toolLabel.value = null
        toolName.value = null
        toolActive.value = false
        // Both flags must be off to go back to LISTENING; either one being on starts a new
        // recording.
        if (!immersiveMode && !handsFree.value) {
            listeningState.value = OverlayState.LISTENING
        } else {
            startRecording(0)
        }
    }

    /**
     * All dismissals go through the full teardown.
     */
    fun dismiss() { forceDismissAll("hide") }

    /**
     * Also true while a window this manager added is still attached after overlayView was cleared.
     */
    fun isShowing(): Boolean = overlayView != null || attachedViews.any { it.isAttachedToWindow || it.parent != null }

    fun updateProgress(p: Int) {
        // E.g. with progress at 3, a late report of 2 is ignored, so the bar never moves back.
        if (p <= chunkProgress.value) return
        chunkProgress.value = p
    }

    fun onMicPressed() {
        when (listeningState.value) {
            // PROCESSING and RESPONDING ignore the tap.
            OverlayState.LISTENING, OverlayState.ERROR -> startRecording(0)
            OverlayState.RECORDING -> stopRecording()
            else -> {}
        }
    }

    /**
     * Starts recording for an Insight reply once a service holding the microphone
     * is up, retrying while the recorder is not open yet.
     */
    fun waitForInsightListen(sid: Int, attempt: Int) {
        // Quits silently if the session ended or the overlay closed while speech was playing.
        if (this.sessionId != sid || overlayView == null) {
            Log.d(TAG, "Insight cancelled during speech \u2014 not recording")
            return
        }
        val hasNativeMicOwner = WakeWordService.instance != null
            || SageAmbientService.instance != null
            || SageReplyMicService.instance != null
        // Waits up to 12 tries 200ms apart (about 2.4 seconds) for a mic-holding service, then
        // tries to record anyway.
        if (!hasNativeMicOwner && attempt < 12) {
            Log.d(TAG, "Insight waiting for microphone privilege (attempt $attempt)")
            mainHandler.postDelayed({ waitForInsightListen(sid, attempt + 1) }, 200)
            return
        }
        listeningState.value = OverlayState.LISTENING
        startRecording(0)
        // On success the pending callback runs once here and is cleared, so teardown will not run
        // it again.
        if (recordingFlag.value) {
            val callback = pendingCallback
            pendingCallback = null
            callback?.invoke()
            return
        }
        // The attempt count is shared with the wait above, so time spent waiting leaves fewer
        // recorder retries.
        if (attempt < 12) {
            Log.w(TAG, "Insight recorder not open yet (attempt $attempt)")
            mainHandler.postDelayed({ waitForInsightListen(sid, attempt + 1) }, 250)
        } else {
            Log.e(TAG, "Insight recorder never opened")
        }
    }

    fun createVoiceRecorder(): VoiceRecorder {
        val recorder = VoiceRecorder(context)
        // Only one level collector runs at a time; the new one lives in the session scope and ends
        // at teardown.
        amplitudeJob?.cancel()
        amplitudeJob = scope.launch {
            recorder.level.collect(OverlayFlowCollector(this@SageOverlayManager, 0))
        }
        return recorder
    }

    /** Centre of the 150dp overlay window, mirrored for END gravity. */
    fun windowCenter(params: WindowManager.LayoutParams): Pair<Float, Float> {
        val dm = context.resources.displayMetrics
        // E.g. density 2 gives a 300 px window; with END gravity, a 1080 px wide screen and x=40,
        // the centre x is 1080-40-150=890.
        val sizePx = 150 * dm.density
        val x = if ((params.gravity and Gravity.END) == Gravity.END) {
            dm.widthPixels - params.x - sizePx / 2
        } else {
            params.x + sizePx / 2
        }
        val y = sizePx / 2 + params.y
        return Pair(x, y)
    }

    /** True when the window centre is within 110dp of the dismiss target 155dp above the bottom edge. */
    private fun isOverDismissZone(params: WindowManager.LayoutParams): Boolean {
        val dm = context.resources.displayMetrics
        val (cx, cy) = windowCenter(params)
        // E.g. at density 2 on 1080x2340 the target is (540, 2030) with a 220 px radius; a centre
        // at (600, 1900) is 143 px away, so it counts.
        return hypot(cx - dm.widthPixels / 2f, cy - (dm.heightPixels - 155 * dm.density)) < 110 * dm.density
    }

    fun startRecording(retryCount: Int) {
        // Guards against a second start while recording.
        if (recordingFlag.value) {
            Log.w(TAG, "[$sessionId] startRecording skipped \u2014 already recording"); return
        }
        HapticShortcuts.wake()
        val r = voiceRecorder
        if (r == null) {
            Log.e(TAG, "[$sessionId] No voice recorder available")
            listeningState.value = OverlayState.ERROR
            return
        }
        val sid = sessionId
        // The recorder's callback stops the recording only if the session that started it is still
        // current.
        if (r.start(true, { if (this.sessionId == sid) stopRecording() })) {
            recordingFlag.value = true
            escalationFlag.value = false
            listeningState.value = OverlayState.RECORDING
            transcript.value = ""
            responseText.value = ""
            Log.d(TAG, "[$sid] Recording started")
        } else if (retryCount < 3) {
            val nextRetry = retryCount + 1
            Log.w(TAG, "[$sid] Recording failed to start, retry $nextRetry")
            // Retries back off by 350, 700 and 1050 ms, each checking the session first.
            mainHandler.postDelayed({ if (this.sessionId == sid) startRecording(retryCount + 1) }, nextRetry * 350L)
        } else {
            Log.e(TAG, "[$sid] Recording failed to start")
            listeningState.value = OverlayState.ERROR
            HapticShortcuts.error()
            // After the fourth failed start the overlay shows ERROR and closes 2 seconds later
            // unless a new session began.
            mainHandler.postDelayed({ if (this.sessionId == sid) dismiss() }, 2000)
        }
    }

    fun stopRecording() {
        // Guards against a second stop when not recording.
        if (!recordingFlag.value) return
        val wav = voiceRecorder?.stopAndGetWav()
        recordingFlag.value = false
        if (wav != null && wav.isNotEmpty()) {
            listeningState.value = OverlayState.PROCESSING
            // The proactive context is used once, for this turn only.
            val text = pendingText
            pendingText = null
            processVoiceCommand(wav, false, text, false)
            return
        }
        // An empty or missing recording sends nothing and returns to LISTENING.
        Log.w(TAG, "[$sessionId] No audio captured \u2014 resting in LISTENING")
        listeningState.value = OverlayState.LISTENING
        responseText.value = ""
    }

    fun processVoiceCommand(
        wavBytes: ByteArray,
        ambient: Boolean,
        statusOverride: String?,
        forceEscalation: Boolean,
    ) {
        // Kept so a "need_screen" event can resend the same audio.
        pendingAudio = wavBytes
        // The previous turn's player is reset before a new one replaces it.
        audioPlayer?.reset()
        audioChunkCount = 0
        responseComplete = false
        resetResponseState()
        val sid = sessionId
        val reqSentAtMs = System.currentTimeMillis()
        Log.d(TAG, "[$sid] Processing voice command (${wavBytes.size} bytes)")
        // New player for each turn
        val player = WakeAudioPlayer(context) {
            if (this.sessionId == sid && overlayView != null) {
                val audioFlightMs = System.currentTimeMillis() - reqSentAtMs
                dismissAfter(sid, maxOf(2000L, audioFlightMs))
            }
        }
        // Progress is reported as index + 1, so the first chunk playing shows 1.
        player.onChunkPlaying = { idx -> if (this.sessionId == sid) updateProgress(idx + 1) }
        audioPlayer = player

        scope.launch {
            repository?.sendVoiceChatStreaming(
                wavBytes, ambient = ambient, statusOverride = statusOverride, forceEscalation = forceEscalation, image = pendingImageB64,
            ) { event ->
                if (this@SageOverlayManager.sessionId == sid && overlayView != null) {
                    handleEvent(event, sid)
                }
            }
        }
    }

    /**
     * Clears everything tied to one reply; called at each new turn and on a mid-state mic tap.
     */
    fun resetResponseState() {
        chunkProgress.value = -1
        cardContent.value = null
        toolSteps.value = emptyList()
        chunkTexts.clear()
        chunkOffsets.clear()
        textOffset = 0
        lastChunkIndex = -1
        speechJob?.cancel()
        speechJob = null
    }

    fun removeViewSafely(view: View) {
        try {
            // A view that is neither attached nor parented is skipped, so removing twice is
            // harmless.
            if (view.parent == null && !view.isAttachedToWindow) return
            try {
                // Immediate removal is tried first, with the normal removeView as a fallback.
                windowManager.removeViewImmediate(view)
            } catch (_: Exception) {
                try { windowManager.removeView(view) }
                catch (e2: Exception) { Log.e(TAG, "removeView failed: ${e2.message}") }
            }
        } catch (e: Exception) {
            Log.e(TAG, "safelyRemoveView: ${e.message}")
        }
    }

    // Immersive mode dismisses right away.
    fun dismissAfter(sid: Int, delayMs: Long) {
        // In immersive mode the given delay is ignored and the dismissal is posted to run at once.
        val effectiveDelay = if (immersiveMode) 0L else delayMs
        mainHandler.postDelayed({
            // Checks at run time, so a timer from an ended session does nothing.
            if (this.sessionId == sid && overlayView != null) dismiss()
        }, effectiveDelay)
    }

    /**
     * Shows an insight: the overlay opens on its title, detail and type, speaks them, then listens
     * for a reply; dismissAction is the pending callback (run once recording starts or on dismiss).
     */
    fun showInsight(title: String, detail: String, type: String, dismissAction: (() -> Any?)? = null) {
        // These are set before show, so the content has them when it first draws.
        titleText.value = title
        detailText.value = detail
        hintText.value = type
        // Hands-free is off for insights. The lambda passed as onDismissed installs dismissAction
        // as the pending callback, then speaks "title. detail" (or only the title if detail is
        // blank), then waits to listen using the session id current when the lambda runs.
        show(handsFreeMode = false, onDismissed = {
            pendingCallback = dismissAction?.let { action -> { action(); Unit } }
            val sid = sessionId
            speak(if (detail.isBlank()) title else "$title. $detail") { waitForInsightListen(sid, 0) }
        })
    }

    fun showMessage(sender: String, message: String, onReply: ((String) -> Unit)?, onDismissed: (() -> Unit)?) {
        // The banner is shown on the main thread and offers no escalation; replies and completion
        // go straight to the given callbacks.
        mainHandler.post {
            EscalationBannerView.show(
                context = context,
                source = sender,
                text = message,
                onComplete = { onDismissed?.invoke() },
                canEscalate = false,
                onAsk = { reply -> onReply?.invoke(reply) },
            )
        }
    }

    fun initialize() {
        IslandHost.init(context)

        // Each lambda reads live state when called, so the island content follows this manager's
        // current values without copies.
        val rules = RuleCheck(
            { recordingFlag.value },
            { handsFree.value },
            { toolActive.value },
            { listeningState.value },
            { toolSteps.value },
            { chunkProgress.value },
            { escalationFlag.value },
            { progressFloat.floatValue },
            { responseText.value },
            {
                // The bubble is passed on only while it is visible and has a parent; otherwise the
                // rules get null.
                val bb = bubble
                if (bb != null && bb.visibility == View.VISIBLE && bb.parent != null) bb else null
            },
        )
        escalationFlag.value = false

        val onVoiceTap = { onMicPressed() }
        val onVoiceDismiss = { dismiss() }
        val isDocked = { dockedState.value }
        // Voice island: priority 10, tap toggles recording through onMicPressed, dismiss tears
        // everything down.
        val voiceIsland = ListItemSpec(
            "voice", 10, VoiceColorProvider(rules, 1), TaggedAction(rules, 1),
            composableLambdaInstance(-1809614636, true, VoiceStateContent(isDocked, rules, 0)),
            composableLambdaInstance(-1086324203, true, VoiceStateContent(isDocked, rules, 1)),
            null,
            composableLambdaInstance(360256663, true, IslandContentLambda2(rules, 2)),
            onVoiceTap,
            onVoiceDismiss,
            0L, 0,
        )
        // Orb island: priority 9; tapping it undocks the overlay.
        val onOrbTap = { setDocked(false) }
        val onOrbDismiss = { dismiss() }
        val orbIsland = ListItemSpec(
            "voice-orb", 9, VoiceColorProvider(rules, 0), null,
            composableLambdaInstance(1202602613, true, IslandContentLambda2(rules, 0)),
            null,
            composableLambdaInstance(-585267209, true, IslandContentLambda2(rules, 1)),
            null,
            onOrbTap,
            onOrbDismiss,
            0L, 32,
        )

        // Runs in the session scope, so forceDismissAll's job cancel stops it.
        scope.launch {
            StateFlowObserver(this@SageOverlayManager).run()
        }
        scope.launch {
            // snapshotFlow emits the current value first, so the islands match the saved docked
            // state right after initialize and follow each later change.
            snapshotFlow { dockedState.value }.collect { docked ->
                if (docked) {
                    IslandManager.showIsland(voiceIsland)
                    IslandManager.showIsland(orbIsland)
                } else {
                    IslandManager.removeIsland("voice")
                    IslandManager.removeIsland("voice-orb")
                }
            }
        }
    }

    /**
     * Does nothing when the TTS manager is not ready.
     */
    fun stopSpeaking() { SageTTSManager.get()?.stop() }

    fun speak(text: String, onComplete: () -> Unit) {
        val tts = SageTTSManager.get()
        // Without TTS the completion runs at once, so an insight still goes on to listening.
        if (tts == null) { Log.w(TAG, "SageTTSManager not ready, skipping speech"); onComplete(); return }
        // Completion is posted to the main thread, since the callers touch views and Compose
        // state.
        tts.speak(text, "en", onDone = { mainHandler.post { onComplete() } })
    }

    fun startEscalation(text: String, source: String, onShowError: (String) -> Unit, onDismissed: () -> Unit) {
        val sid = sessionId
        val recorder = voiceRecorder
        // The recorder's callback sends the audio with forced escalation, but only if the same
        // session is still showing.
        val started = recorder != null && recorder.start(true, { wavBytes ->
            if (this.sessionId == sid && overlayView != null) {
                processVoiceCommand(wavBytes, false, null, true)
            }
        })
        if (!started) {
            Log.e(TAG, "Escalation recorder failed to start")
            // The pending callback is dropped before dismiss, so forceDismissAll does not run it;
            // onDismissed is called instead.
            pendingCallback = null
            onDismissed()
            dismiss()
        }
    }
}
