package global.tar.greatsage.ui.screens

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.R
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.ThinkingOrb
import global.tar.greatsage.ui.components.ThinkingOrbState
import global.tar.greatsage.ui.components.thinkingOrbStateForTool
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.VoiceChatState
import global.tar.greatsage.ui.viewmodel.VoiceState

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
    // Background comes before safeDrawingPadding, so the color fills behind system bars and
    // cutouts while the content stays inset.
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
    // The 48dp top padding is added on top of the safe-drawing inset from the parent Box.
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

        // The badge and its 4dp spacer appear only when a route name is set; otherwise the title
        // is followed directly by the status line.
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
        val silentRed = SageColors.red

        // While silent, the label is always "..." in red, but the orb still shows COMPOSING and
        // the dot keeps pulsing, because both depend only on chatState.
        val statusText = if (isSilent) {
            "..."
        } else {
            // These whens cover every VoiceChatState with no else branch, so a new state will not
            // compile until the label, color and orb mappings all handle it.
            when (state.chatState) {
                VoiceChatState.RECORDING -> "LISTENING"
                // A tool label takes priority over the thinking message, and "THINKING" is used
                // only when both are absent or empty. Whichever is chosen is shown in upper case.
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
            val statusOrb: ThinkingOrbState? = when (state.chatState) {
                VoiceChatState.RECORDING -> ThinkingOrbState.LISTENING
                // The orb uses toolStatusTool while the label uses toolStatusLabel, so a label can
                // appear next to the generic WORKING orb when the tool name is null or blank.
                VoiceChatState.PROCESSING -> if (!state.toolStatusTool.isNullOrBlank()) {
                    thinkingOrbStateForTool(state.toolStatusTool)
                } else {
                    ThinkingOrbState.WORKING
                }
                VoiceChatState.STREAMING, VoiceChatState.PLAYING -> ThinkingOrbState.COMPOSING
                VoiceChatState.ERROR -> ThinkingOrbState.SOLVING
                VoiceChatState.IDLE -> null
            }

            // IDLE has no orb, and its trailing spacer is skipped too, so the dot sits flush left.
            if (statusOrb != null) {
                ThinkingOrb(statusOrb, size = 20.dp)
                Spacer(modifier = Modifier.width(8.dp))
            }

            // The transition runs in every state. States that don't pulse ignore alpha and draw at
            // full opacity. Each 600ms tween goes from 1 to 0.3, and the reverse brings it back,
            // so one full pulse takes 1.2s.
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
            val shouldPulse = state.chatState in listOf(
                VoiceChatState.RECORDING,
                VoiceChatState.PROCESSING,
                VoiceChatState.STREAMING,
                VoiceChatState.PLAYING
            )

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
 * Every field defaults to zero, so an instance built with no arguments reports no chats and zero
 * response times.
 */
data class ChatMetrics(
    val totalChats: Int = 0,
    val avgResponseTimeMs: Long = 0,
    val last7DaysResponseTimeMs: Long = 0
)
