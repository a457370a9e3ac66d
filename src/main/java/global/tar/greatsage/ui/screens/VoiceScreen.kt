/*
 * Composes the voice conversation screen. It collects VoiceViewModel's state, owns a VoiceRecorder
 * and the microphone permission flag, and maps each VoiceChatState onto the header status, the
 * tappable orb, the waveform or thinking indicator, the conversation text, the action chips and
 * the bottom instructions. Presses on the orb reach VoiceOrb's gesture handler, which calls
 * callbacks built in VoiceScreen. Those callbacks start the recorder before telling the view
 * model, and on stop they hand the captured bytes to stopRecordingAndSend, or cancel when there
 * are none. In hands-free mode the recorder's silence callback ends a capture the same way, and an
 * effect starts listening again once the chat returns to IDLE after a reply. A second VoiceScreen
 * overload, taking a VoiceState directly, draws only the header inside safe-drawing padding.
 */
package global.tar.greatsage.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import global.tar.greatsage.audio.VoiceRecorder
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.VoiceChatState
import global.tar.greatsage.ui.viewmodel.VoiceViewModel
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import global.tar.greatsage.R
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.ThinkingOrb
import global.tar.greatsage.ui.components.ThinkingOrbState
import global.tar.greatsage.ui.components.thinkingOrbStateForTool
import global.tar.greatsage.ui.viewmodel.VoiceState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import global.tar.greatsage.ui.components.orbTintFor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.style.TextAlign
import global.tar.greatsage.ui.components.CkSwitch
import global.tar.greatsage.ui.components.ToolIconBubble
import androidx.compose.ui.text.TextStyle
import global.tar.greatsage.ui.components.toolColorForName
import global.tar.greatsage.ui.theme.spaceMono
import global.tar.greatsage.ui.viewmodel.ToolStep

@Composable
fun VoiceScreen(viewModel: VoiceViewModel) {
    // Read through a State delegate, so every lambda below that reads voiceState sees the value
    // current when it runs, not the value from when the lambda was remembered.
    val voiceState by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Remembered without keys, so a single recorder lives for as long as this screen stays
    // composed; the DisposableEffect below is what releases it.
    val voiceRecorder = remember { VoiceRecorder(context) }

    // Release the microphone when the screen leaves composition, so no capture or silence
    // callback outlives it.
    DisposableEffect(voiceRecorder, viewModel) {
        // Runs when the screen leaves composition. The recorder is always cancelled, but the view
        // model is only told to cancel when it is still RECORDING, so a reply that is processing
        // or playing is not interrupted.
        onDispose {
            voiceRecorder.cancelRecording()
            // Reads viewModel.state.value directly instead of voiceState, because the disposal
            // lambda needs the latest state at teardown rather than the last composed snapshot.
            if (viewModel.state.value.chatState == VoiceChatState.RECORDING) {
                viewModel.cancelRecording()
            }
        }
    }

    // Permission state
    var hasPermission by remember {
        // Checked once, on first composition. After that the flag only changes through the
        // launcher callback below.
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
        )
    }

    // A grant or denial updates hasPermission. This recomposes VoiceOrb, whose pointerInput is
    // keyed on the flag, so the next press either records or asks for permission again.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> hasPermission = granted }

    // Start recording for hands-free mode
    val startHandsFreeRecording = remember(voiceRecorder, viewModel, context) {
        {
            // The recorder reports through a Boolean whether capture actually started.
            // onSilenceDetected fires later, when the recorder decides the speaker has stopped,
            // and it finishes the turn without a tap.
            val success = voiceRecorder.startHandsFreeRecording(
                onSilenceDetected = {
                    val audioData = voiceRecorder.stopRecording()
                    if (audioData != null && audioData.isNotEmpty()) {
                        viewModel.stopRecordingAndSend(audioData, context)
                    } else {
                        viewModel.cancelRecording()
                    }
                }
            )
            // The view model only switches to RECORDING after the recorder confirms it started. If
            // the microphone could not be opened, the screen keeps its previous state.
            if (success) viewModel.startRecording()
        }
    }

    // In hands-free mode, start listening again once the chat is back to idle after a response
    LaunchedEffect(voiceState.chatState) {
        // Keyed on chatState, so the check runs on every state change and once on entry. The
        // lastResponse test keeps the first IDLE, before anything has been said, from opening the
        // microphone. For example, PLAYING → IDLE with hands-free on and a non-empty reply starts
        // a new capture.
        if (voiceState.chatState == VoiceChatState.IDLE && voiceState.handsFreeMode && voiceState.lastResponse.isNotEmpty()) {
            startHandsFreeRecording()
        }
    }

    // Three stacked regions: the header at the top, a weighted centre box that takes all remaining
    // height, and the instructions pinned to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(androidx.compose.foundation.layout.WindowInsets.statusBars)
    ) {
        // ── Top header ─────────────────────────────────────────────────────
        VoiceHeader(voiceState)

        // ── Main content ───────────────────────────────────────────────────
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Voice orb
                VoiceOrb(
                    state = voiceState,
                    hasPermission = hasPermission,
                    onRequestPermission = remember(permissionLauncher) {
                        { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) }
                    },
                    onStartRecording = remember(voiceRecorder, viewModel, context) {
                        {
                            // handsFreeMode is read when the press happens, so flipping the switch
                            // changes the next capture without recreating this lambda. The
                            // hands-free branch follows the same start, silence, then
                            // send-or-cancel path as startHandsFreeRecording above.
                            if (voiceState.handsFreeMode) {
                                val success = voiceRecorder.startHandsFreeRecording {
                                    val audioData = voiceRecorder.stopRecording()
                                    if (audioData != null && audioData.isNotEmpty()) {
                                        viewModel.stopRecordingAndSend(audioData, context)
                                    } else {
                                        viewModel.cancelRecording()
                                    }
                                }
                                if (success) viewModel.startRecording()
                            } else {
                                // A push-to-talk capture runs until onStopRecording is invoked by
                                // the next press on the orb; no silence detection ends it.
                                val success = voiceRecorder.startRecording()
                                if (success) viewModel.startRecording()
                            }
                        }
                    },
                    onStopRecording = remember(voiceRecorder, viewModel, context) {
                        {
                            // stopRecording hands back the captured bytes. As in the silence path,
                            // empty or missing audio cancels instead of sending.
                            val audioData = voiceRecorder.stopRecording()
                            if (audioData != null && audioData.isNotEmpty()) {
                                viewModel.stopRecordingAndSend(audioData, context)
                            } else {
                                viewModel.cancelRecording()
                            }
                        }
                    },
                    onCancelRecording = remember(voiceRecorder, viewModel) {
                        {
                            // Used by VoiceOrb for presses during STREAMING or PLAYING. The
                            // recorder is cancelled first, then the view model's cancelRecording
                            // is called.
                            voiceRecorder.cancelRecording()
                            viewModel.cancelRecording()
                        }
                    }
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Waveform (shown when recording)
                if (voiceState.chatState == VoiceChatState.RECORDING) {
                    // A time-driven animation only; it takes no audio input, so bar heights do not
                    // follow the microphone level.
                    WaveformBars()
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Thinking bar (shown during processing)
                if (voiceState.chatState == VoiceChatState.PROCESSING) {
                    // toolStatusTool picks the orb variant. When it is null or blank the bar falls
                    // back to the generic working orb.
                    ThinkingBar(toolName = voiceState.toolStatusTool)
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Conversation display
                val showConversation = voiceState.lastTranscription.isNotEmpty() ||
                    voiceState.currentDisplayText.isNotEmpty() ||
                    voiceState.lastResponse.isNotEmpty()

                // The block appears as soon as any of transcription, live text or last reply is
                // non-empty, so a finished turn stays visible while the chat sits IDLE.
                if (showConversation) {
                    ConversationDisplay(
                        transcription = voiceState.lastTranscription,
                        responseText = when {
                            // Live text wins whenever a reply is streaming (the isStreaming flag
                            // or the STREAMING state) or playing. Otherwise the stored
                            // lastResponse is shown; for example, IDLE after a turn shows
                            // lastResponse.
                            voiceState.isStreaming || voiceState.chatState == VoiceChatState.STREAMING -> voiceState.currentDisplayText
                            voiceState.chatState == VoiceChatState.PLAYING -> voiceState.currentDisplayText
                            else -> voiceState.lastResponse
                        },
                        thinkingText = voiceState.thinkingMessage,
                        toolName = voiceState.toolStatusTool,
                        toolLabel = voiceState.toolStatusLabel,
                        toolDetail = voiceState.toolStatusDetail,
                        isPlaying = voiceState.chatState == VoiceChatState.PLAYING || voiceState.chatState == VoiceChatState.STREAMING,
                        isProcessing = voiceState.chatState == VoiceChatState.PROCESSING,
                        summary = voiceState.speechSummary,
                        stepLog = voiceState.toolStepLog
                    )
                }

                // Action option chips, shown below the response while actions are pending.
                val pendingChips = voiceState.pendingActions
                // pendingActions may be null. Both null and an empty list hide the chips and their
                // spacer. The chosen value and each tap go to chooseVoiceAction.
                if (!pendingChips.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    VoiceActionChipRow(
                        options = pendingChips,
                        chosen = voiceState.chosenAction,
                        onChoose = remember(viewModel) {
                            { value: String -> viewModel.chooseVoiceAction(value) }
                        }
                    )
                }
            }
        }

        // ── Bottom instructions ─────────────────────────────────────────────
        VoiceInstructions(
            state = voiceState,
            hasPermission = hasPermission,
            onToggleMode = remember(viewModel) {
                { viewModel.toggleHandsFreeMode() }
            }
        )
    }
}

// ═══════════════════════════════════════════════════════════════════════════
// VOICE SCREEN
// Full-screen voice conversation mode
// ═══════════════════════════════════════════════════════════════════════════

@Composable
fun VoiceScreen(
    state: VoiceState,
    onToggleRecording: () -> Unit,
    onEndConversation: () -> Unit,
    onOpenSettings: () -> Unit,
    onApproval: (requestId: String, approved: Boolean) -> Unit,
    onToggleSilentTreatment: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fills the space given by the caller's modifier, then applies safeDrawingPadding so the
    // header clears system bars and cutouts. Of its parameters, only state is read.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(SageColors.bgPrimary)
            .safeDrawingPadding()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // ── Header ──────────────────────────────────────────────────
            VoiceHeader(state)
        }
    }
}

// ── Header: logo, title, route badge and live status line ─────────────────

@Composable
private fun VoiceHeader(state: VoiceState) {
    // The 48dp top padding stacks on top of any status-bar inset padding the caller has already
    // applied.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(SageColors.bgCard),
            contentAlignment = Alignment.Center
        ) {
            // The logo is tinted with textPrimary, so the drawable's own colours are replaced.
            Image(
                painter = painterResource(R.drawable.ic_great_sage_logo),
                contentDescription = "Great Sage",
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(SageColors.textPrimary)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = "GREAT SAGE",
            color = SageColors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 3.sp
        )

        // The badge and its 4dp spacer exist only when routeName is non-null. The non-null
        // assertion inside depends on this check.
        if (state.routeName != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Surface(
                shape = Ck.panel,
                color = SageColors.bgElevated
            ) {
                Text(
                    text = state.routeName!!,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = SageColors.textSecondary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 1.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Silent treatment hides the reply status while a response is streaming or playing
        val isSilent = state.silentTreatment &&
            (state.chatState == VoiceChatState.STREAMING || state.chatState == VoiceChatState.PLAYING)
        // Silent treatment overrides both the status text and the status colour below.
        val silentRed = SageColors.red

        // While silent, the text is "..." whatever the state. Otherwise it follows chatState. In
        // PROCESSING a tool label wins over the thinking message: a label "Searching web" shows
        // "SEARCHING WEB", no label but message "Planning" shows "PLANNING", and neither shows
        // "THINKING".
        val statusText = if (isSilent) {
            "..."
        } else {
            when (state.chatState) {
                VoiceChatState.RECORDING -> "LISTENING"
                VoiceChatState.PROCESSING -> when {
                    state.toolStatusLabel != null -> state.toolStatusLabel!!.uppercase()
                    state.thinkingMessage.isNotEmpty() -> state.thinkingMessage.uppercase()
                    else -> "THINKING"
                }
                VoiceChatState.STREAMING -> "RESPONDING"
                VoiceChatState.PLAYING -> "SPEAKING"
                VoiceChatState.ERROR -> "ERROR"
                VoiceChatState.IDLE -> "VOICE READY"
            }
        }

        // Same precedence as the text: silent red first, then one colour per chat state.
        val statusColor = if (isSilent) {
            silentRed
        } else {
            when (state.chatState) {
                VoiceChatState.RECORDING -> SageColors.statusOnline
                VoiceChatState.PROCESSING -> SageColors.textSecondary
                VoiceChatState.STREAMING -> SageColors.textPrimary
                VoiceChatState.PLAYING -> SageColors.textPrimary
                VoiceChatState.ERROR -> SageColors.statusOffline
                VoiceChatState.IDLE -> SageColors.textMuted
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // IDLE returns null, so no orb and no spacer are drawn. ERROR shares the SOLVING orb
            // with VoiceOrb's error case. A non-blank tool name in PROCESSING picks that tool's
            // orb state.
            val statusOrb: ThinkingOrbState? = when (state.chatState) {
                VoiceChatState.RECORDING -> ThinkingOrbState.LISTENING
                VoiceChatState.PROCESSING -> if (!state.toolStatusTool.isNullOrBlank()) {
                    thinkingOrbStateForTool(state.toolStatusTool)
                } else {
                    ThinkingOrbState.WORKING
                }
                VoiceChatState.STREAMING, VoiceChatState.PLAYING -> ThinkingOrbState.COMPOSING
                VoiceChatState.ERROR -> ThinkingOrbState.SOLVING
                VoiceChatState.IDLE -> null
            }

            if (statusOrb != null) {
                ThinkingOrb(statusOrb, size = 20.dp)
                Spacer(modifier = Modifier.width(8.dp))
            }

            // The transition always runs and goes 1 → 0.3 over 600ms and back, a 1.2s cycle.
            // Whether its alpha is used is decided by shouldPulse below.
            val infiniteTransition = rememberInfiniteTransition(label = "statusPulse")
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0.3f,
                animationSpec = infiniteRepeatable(
                    animation = tween(600),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "alpha"
            )
            // Every state except IDLE and ERROR pulses. Those two keep the dot fully opaque.
            val shouldPulse = state.chatState in listOf(
                VoiceChatState.RECORDING,
                VoiceChatState.PROCESSING,
                VoiceChatState.STREAMING,
                VoiceChatState.PLAYING
            )

            // 6dp status dot, coloured with statusColor so it matches the text beside it.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(statusColor.copy(alpha = if (shouldPulse) alpha else 1f))
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = statusText,
                color = statusColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 2.sp
            )
        }
    }
}

/**
 * All three fields default to zero, so ChatMetrics() stands for the case with no chats and no
 * timings.
 */
data class ChatMetrics(
    val totalChats: Int = 0,
    val avgResponseTimeMs: Long = 0,
    val last7DaysResponseTimeMs: Long = 0
)

// Colors
private val CardBackground = SageColors.bgElev

// =============================================================================
// ANIMATED VOICE ORB
// =============================================================================

@Composable
private fun VoiceOrb(
    state: VoiceState,
    hasPermission: Boolean,
    onRequestPermission: () -> Unit,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "orb")
    
    // Each of the four flags is true for exactly one chat state. IDLE and ERROR leave all four
    // false.
    val isRecording = state.chatState == VoiceChatState.RECORDING
    val isProcessing = state.chatState == VoiceChatState.PROCESSING
    val isStreaming = state.chatState == VoiceChatState.STREAMING
    val isPlaying = state.chatState == VoiceChatState.PLAYING
    // Silent treatment only counts while a reply is streaming or playing.
    val isSilentTreatment = state.silentTreatment && (isStreaming || isPlaying)
    
    // True in the four active states. It also sets the orb's alpha below: 1 while active, 0.3 when
    // IDLE or in ERROR.
    val isAnimating = isRecording || isProcessing || isStreaming || isPlaying
    
    // Pulsing animation - varies by state
    val pulseScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = when (state.chatState) {
            // Per-state target of the scale animation. Any state not listed, meaning IDLE and
            // ERROR, gets 1.02.
            VoiceChatState.RECORDING -> 1.12f  // Bigger pulse when recording
            VoiceChatState.PROCESSING -> 1.06f
            VoiceChatState.STREAMING, VoiceChatState.PLAYING -> 1.08f
            else -> 1.02f
        },
        animationSpec = infiniteRepeatable(
            animation = tween(
                when {
                    // The branches are checked in order, so silent treatment's 3000ms beats the
                    // 900ms that streaming or playing would otherwise get. With Reverse repeat,
                    // 500ms while recording means half a second up and half a second back.
                    isSilentTreatment -> 3000  // Very slow breath
                    isRecording -> 500
                    isAnimating -> 900
                    else -> 2200
                },
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "scale"
    )
    
    // Continuous rotation
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )

    val errorColor = SageColors.red

    // One size shared by the touch box and the ThinkingOrb, so the whole drawn orb accepts
    // presses.
    val orbSize = 160.dp

    Box(
        modifier = Modifier
            .size(orbSize)
            .pointerInput(state.chatState, hasPermission, state.handsFreeMode) {
                // onPress fires as soon as a finger goes down, not on release. A press in IDLE
                // starts capture and the next press in RECORDING stops and sends.
                detectTapGestures(
                    onPress = {
                        if (!hasPermission) {
                            // Without permission, a press only opens the system request. The
                            // labelled return leaves the press handler before any recording branch
                            // runs.
                            onRequestPermission()
                            return@detectTapGestures
                        }
                        
                        when (state.chatState) {
                            VoiceChatState.IDLE -> onStartRecording()
                            VoiceChatState.RECORDING -> onStopRecording()
                            // A press while a reply streams or plays calls the cancel callback.
                            // PROCESSING and ERROR ignore presses.
                            VoiceChatState.STREAMING, VoiceChatState.PLAYING -> onCancelRecording()
                            else -> {}
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Silent treatment is checked first, so it replaces the COMPOSING mark during streaming or
        // playing. IDLE falls to WORKING, drawn dimmed because isAnimating is false.
        val orbState = when {
            // The silent-treatment phase gets the Solving mark.
            isSilentTreatment -> ThinkingOrbState.SOLVING
            state.chatState == VoiceChatState.RECORDING -> ThinkingOrbState.LISTENING
            state.chatState == VoiceChatState.PROCESSING -> {
                if (state.toolStatusTool.isNullOrBlank()) ThinkingOrbState.WORKING
                else thinkingOrbStateForTool(state.toolStatusTool)
            }
            state.chatState == VoiceChatState.STREAMING || state.chatState == VoiceChatState.PLAYING -> ThinkingOrbState.COMPOSING
            state.chatState == VoiceChatState.ERROR -> ThinkingOrbState.SOLVING
            else -> ThinkingOrbState.WORKING
        }
        // The third argument to orbTintFor is true in ERROR or during silent treatment.
        ThinkingOrb(
            state = orbState,
            size = orbSize,
            modifier = Modifier.alpha(if (isAnimating) 1f else 0.3f),
            tint = orbTintFor(orbState, state.toolStatusTool, state.chatState == VoiceChatState.ERROR || isSilentTreatment),
            contentDescription = when (state.chatState) {
                // Accessibility text, following chatState. STREAMING, PLAYING and ERROR all read
                // "Speaking".
                VoiceChatState.IDLE -> "Tap to talk"
                VoiceChatState.RECORDING -> "Listening"
                VoiceChatState.PROCESSING -> "Thinking"
                else -> "Speaking"
            },
        )
    }
}

// Row of animated bars, each pulsing with its own duration.
@Composable
private fun WaveformBars() {
    // With a 3dp width per bar and 2dp gaps only between bars, 28 bars take 28·3 + 27·2 = 138dp,
    // centred in the row.
    val barCount = 28
    val infiniteTransition = rememberInfiniteTransition(label = "waveform")

    val bars = List(barCount) { i ->
        val delay = (i * 37) % 400 // stagger bars
        // Called inside List's builder, so barCount fixes how many animations the transition
        // holds. The per-index label keeps them apart.
        infiniteTransition.animateFloat(
            initialValue  = 0.15f,
            targetValue   = 1.0f,
            animationSpec = infiniteRepeatable(
                animation  = tween(
                    durationMillis  = 300 + delay,
                    delayMillis     = 0,
                    easing          = FastOutSlowInEasing
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = "bar$i"
        )
    }

    Row(
        modifier              = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        bars.forEachIndexed { i, barAnim ->
            val h = barAnim.value
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height((h * 36 + 4).dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        if (i % 3 == 0) SageColors.textPrimary
                        else SageColors.textSecondary.copy(alpha = 0.6f)
                    )
            )
            // The last bar gets no trailing spacer, so the centred group has no extra gap on its
            // right.
            if (i < barCount - 1) Spacer(Modifier.width(2.dp))
        }
    }
}

// ── Thinking bar ─────────────────────────────────────────────────────────────

@Composable
private fun ThinkingBar(
    /** Name of the tool currently executing, or null for generic "thinking" state. */
    toolName: String? = null,
) {
    // Map tool name → ThinkingOrbState using the per-tool mapping.
    // WORKING when null or blank.
    val state = if (toolName.isNullOrBlank()) {
        ThinkingOrbState.WORKING
    } else {
        thinkingOrbStateForTool(toolName)
    }

    // A full-width column so the 64dp orb sits centred on the screen.
    Column(
        modifier            = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ThinkingOrb(
            state = state,
            size  = 64.dp
        )
    }
}

@Composable
private fun VoiceInstructions(
    state: VoiceState,
    hasPermission: Boolean,
    onToggleMode: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Status text
        Text(
            text = when {
                // Branch order sets priority. Missing permission beats every state, and within a
                // state the hands-free variant is checked first. For example, RECORDING with
                // hands-free shows "Listening... tap to cancel", and without it shows "Release to
                // send".
                !hasPermission -> "Tap the orb to grant microphone permission"
                state.chatState == VoiceChatState.RECORDING && state.handsFreeMode -> "Listening... tap to cancel"
                state.chatState == VoiceChatState.RECORDING -> "Release to send"
                state.chatState == VoiceChatState.PROCESSING && state.toolStatusLabel != null -> state.toolStatusLabel!!
                state.chatState == VoiceChatState.PROCESSING -> state.thinkingMessage.ifEmpty { "Thinking..." }
                state.chatState == VoiceChatState.STREAMING -> "Sage is responding..."
                state.chatState == VoiceChatState.PLAYING && state.handsFreeMode -> "Speaking... will listen again"
                state.chatState == VoiceChatState.PLAYING -> "Sage is speaking..."
                // Falls back to generic text when the error has no message. Only ERROR also
                // changes the text colour.
                state.chatState == VoiceChatState.ERROR -> state.errorMessage ?: "Something went wrong"
                state.handsFreeMode -> "Tap to start conversation"
                else -> "Hold the orb to speak"
            },
            color = if (state.chatState == VoiceChatState.ERROR)
                SageColors.statusOffline else SageColors.textMuted,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // ── Mode toggle (hands-free / push-to-talk) ─────────
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = "HANDS-FREE",
                color = if (state.handsFreeMode) SageColors.textPrimary else SageColors.textMuted,
                fontSize = 10.sp,
                letterSpacing = 1.sp,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The switch's new value is ignored. Each change just calls the view model's toggle,
            // so the view model's flag stays the single source of the mode.
            CkSwitch(
                checked = state.handsFreeMode,
                onCheckedChange = { onToggleMode() },
            )
        }
    }
}

// Draws one tool status row: an orb, an optional tool icon, a label and an optional detail line.
@Composable
private fun VoiceToolStatusRow(tool: String?, label: String, detail: String?) {
    // Used by ConversationDisplay while processing with a tool label.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // The orb state comes from the tool name, and the name may be null here. The icon
            // bubble and its spacer are added only for a non-null tool.
            ThinkingOrb(state = thinkingOrbStateForTool(tool), size = 28.dp)
            if (tool != null) {
                Spacer(Modifier.width(8.dp))
                ToolIconBubble(tool = tool, bubbleSize = 22.dp, iconSize = 12.dp)
            }
            Spacer(Modifier.width(8.dp))
            Text(
                label,
                color = SageColors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // A null detail leaves out both the line and its 4dp spacer.
        if (detail != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                detail,
                color = SageColors.textMuted,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

// ── Voice Screen ──────────────────────────────────────────────────────────────

/**
 * Log of tool steps, one line per step with a status LED dot.
 */
@Composable
private fun VoiceToolStepLog(
    steps: List<ToolStep>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // One row per step, in list order. A step without a known tool colour falls back to
        // textSecondary.
        for (step in steps) {
            val toolColor = toolColorForName(step.tool)
            val toolColorResolved = toolColor ?: SageColors.textSecondary
            // A trailing "..." is removed and the label trimmed, then only the first space splits
            // it. "Searching web..." becomes "SEARCHING · WEB", "Reading the page" becomes
            // "READING · THE PAGE", and a single word is just uppercased. After trim a label
            // cannot start with a space, so the index is either positive or -1.
            val labelText = step.label.removeSuffix("...").trim()
            val labelUpper = labelText.indexOf(' ').let { spaceIdx ->
                if (spaceIdx > 0) {
                    "${labelText.substring(0, spaceIdx).uppercase()} · ${labelText.substring(spaceIdx + 1).uppercase()}"
                } else {
                    labelText.uppercase()
                }
            }
            // Build title: LABEL · DETAIL · COUNT · N SRC
            val title = buildString {
                // Optional parts are appended only when present. Label "Searching web..." with
                // detail "news", count 3 and two sources gives "SEARCHING · WEB · NEWS · 3 · 2
                // SRC". A blank detail, null count or empty sources list drops its part.
                append(labelUpper)
                if (!step.detail.isNullOrBlank()) {
                    append(" · ${step.detail.uppercase()}")
                }
                if (step.count != null) {
                    append(" · ${step.count}")
                }
                if (step.sources.isNotEmpty()) {
                    append(" · ${step.sources.size} SRC")
                }
            }

            // Inline tool status row
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // LED dot
                val dotAlpha = if (step.status == "running") {
                    // The transition is created only for steps whose status is exactly "running".
                    // When a step finishes, the transition leaves composition and the dot becomes
                    // steady. stepId in the labels tells the per-step animations apart.
                    val transition = rememberInfiniteTransition(label = "voiceLed${step.stepId}")
                    val alpha by transition.animateFloat(
                        initialValue = 1f,
                        targetValue = 0.3f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(600),
                            repeatMode = RepeatMode.Reverse,
                        ),
                        label = "voiceLedAlpha${step.stepId}",
                    )
                    alpha
                } else {
                    1f
                }
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(toolColorResolved.copy(alpha = dotAlpha)),
                )
                // A running step's title uses its tool colour. Any other status is muted, so only
                // active steps stand out.
                Text(
                    text = title,
                    color = if (step.status == "running") toolColorResolved else SageColors.textMuted,
                    style = TextStyle(
                        fontFamily = spaceMono,
                        fontWeight = FontWeight.Normal,
                        fontSize = 10.sp,
                        letterSpacing = 0.8.sp,
                    ),
                )
            }
        }
    }
}

/**
 * The turn under the orb, used by its call in VoiceScreen: what the user said ([transcription]); while
 * [isProcessing], the running tool's status row ([toolName], [toolLabel], [toolDetail]) or else the
 * [thinkingText]; the turn's tool steps ([stepLog]); and Sage's reply ([responseText]) under its
 * [summary] when there is one, in full colour while [isPlaying].
 */
@Composable
private fun ConversationDisplay(
    transcription: String,
    responseText: String,
    thinkingText: String,
    toolName: String?,
    toolLabel: String?,
    toolDetail: String?,
    isPlaying: Boolean,
    isProcessing: Boolean,
    summary: String?,
    stepLog: List<ToolStep>,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (transcription.isNotEmpty()) {
            // The transcription is wrapped in typographic quotes and shown muted above everything
            // else.
            Text("\u201C$transcription\u201D", color = SageColors.textMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))
        }
        if (isProcessing) {
            // A tool label beats the thinking text. Outside processing, neither the tool row nor
            // the thinking line is shown.
            if (toolLabel != null) {
                VoiceToolStatusRow(toolName, toolLabel, toolDetail)
                Spacer(Modifier.height(12.dp))
            } else if (thinkingText.isNotEmpty()) {
                Text(thinkingText, color = SageColors.textMuted, fontSize = 12.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(12.dp))
            }
        }
        // The step log is not tied to isProcessing, so a turn's steps stay listed once the reply
        // is streaming, playing or finished.
        if (stepLog.isNotEmpty()) {
            VoiceToolStepLog(stepLog)
            Spacer(Modifier.height(12.dp))
        }
        if (!summary.isNullOrBlank()) {
            Text(summary, color = SageColors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
        }
        // VoiceScreen passes isPlaying as true for both PLAYING and STREAMING, so live text is
        // full colour and a settled reply is dimmed.
        if (responseText.isNotEmpty()) {
            Text(
                responseText,
                color = if (isPlaying) SageColors.textPrimary else SageColors.textSecondary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
