package global.tar.greatsage.ui.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import global.tar.greatsage.ui.components.ThinkingOrb
import global.tar.greatsage.ui.components.ThinkingOrbState
import global.tar.greatsage.ui.components.orbTintFor
import global.tar.greatsage.ui.components.thinkingOrbStateForTool
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.VoiceChatState
import global.tar.greatsage.ui.viewmodel.VoiceState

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
    
    val isRecording = state.chatState == VoiceChatState.RECORDING
    val isProcessing = state.chatState == VoiceChatState.PROCESSING
    val isStreaming = state.chatState == VoiceChatState.STREAMING
    val isPlaying = state.chatState == VoiceChatState.PLAYING
    // Silent treatment only counts while a reply is streaming or playing.
    val isSilentTreatment = state.silentTreatment && (isStreaming || isPlaying)
    
    val isAnimating = isRecording || isProcessing || isStreaming || isPlaying
    
    // Pulsing animation - varies by state
    val pulseScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = when (state.chatState) {
            VoiceChatState.RECORDING -> 1.12f  // Bigger pulse when recording
            VoiceChatState.PROCESSING -> 1.06f
            VoiceChatState.STREAMING, VoiceChatState.PLAYING -> 1.08f
            else -> 1.02f
        },
        animationSpec = infiniteRepeatable(
            animation = tween(
                when {
                    // These durations are one way; with RepeatMode.Reverse a full pulse takes
                    // twice as long. That is 1 s while recording (500 ms out, 500 ms back) and 6 s
                    // in silent treatment. Silent treatment is checked first so it overrides the
                    // 900 ms that STREAMING and PLAYING would get.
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

    val orbSize = 160.dp

    Box(
        modifier = Modifier
            .size(orbSize)
            .pointerInput(state.chatState, hasPermission, state.handsFreeMode) {
                // Keying on chat state, permission and hands-free mode restarts this detector when
                // any of them changes, so the press handler branches on the current state instead
                // of the one captured when it was installed.
                detectTapGestures(
                    onPress = {
                        if (!hasPermission) {
                            // Without permission a press only requests it; returning here keeps
                            // the same press from also starting a recording.
                            onRequestPermission()
                            return@detectTapGestures
                        }
                        
                        when (state.chatState) {
                            // onPress fires when the finger goes down, so each press toggles state
                            // without waiting for release. Presses during PROCESSING and ERROR are
                            // ignored.
                            VoiceChatState.IDLE -> onStartRecording()
                            VoiceChatState.RECORDING -> onStopRecording()
                            VoiceChatState.STREAMING, VoiceChatState.PLAYING -> onCancelRecording()
                            else -> {}
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Silent treatment is tested first so it overrides the COMPOSING mark that STREAMING and
        // PLAYING would otherwise get.
        val orbState = when {
            // The silent-treatment phase gets the Solving mark.
            isSilentTreatment -> ThinkingOrbState.SOLVING
            state.chatState == VoiceChatState.RECORDING -> ThinkingOrbState.LISTENING
            state.chatState == VoiceChatState.PROCESSING -> {
                // A null or blank tool name falls back to WORKING, so thinkingOrbStateForTool only
                // receives a non-blank name.
                if (state.toolStatusTool.isNullOrBlank()) ThinkingOrbState.WORKING
                else thinkingOrbStateForTool(state.toolStatusTool)
            }
            state.chatState == VoiceChatState.STREAMING || state.chatState == VoiceChatState.PLAYING -> ThinkingOrbState.COMPOSING
            state.chatState == VoiceChatState.ERROR -> ThinkingOrbState.SOLVING
            else -> ThinkingOrbState.WORKING
        }
        // IDLE and ERROR are drawn at 0.3 alpha because isAnimating is false for them.
        ThinkingOrb(
            state = orbState,
            size = orbSize,
            alpha = if (isAnimating) 1f else 0.3f,
            accentColor = orbTintFor(orbState, state.toolStatusTool, state.chatState == VoiceChatState.ERROR || isSilentTreatment),
            contentDescription = when (state.chatState) {
                VoiceChatState.IDLE -> "Tap to talk"
                VoiceChatState.RECORDING -> "Listening"
                VoiceChatState.PROCESSING -> "Thinking"
                else -> "Speaking"
            },
        )
    }
}
