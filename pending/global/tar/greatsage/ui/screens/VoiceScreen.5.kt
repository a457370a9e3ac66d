package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.CkSwitch
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.VoiceChatState
import global.tar.greatsage.ui.viewmodel.VoiceState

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
                // Branch order matters: the missing-permission prompt wins over every chat state,
                // and each hands-free or tool-label case must come before the plain case for the
                // same state, or it would never match.
                !hasPermission -> "Tap the orb to grant microphone permission"
                state.chatState == VoiceChatState.RECORDING && state.handsFreeMode -> "Listening... tap to cancel"
                state.chatState == VoiceChatState.RECORDING -> "Release to send"
                // The null check in this condition is what makes the non-null assertion hold.
                state.chatState == VoiceChatState.PROCESSING && state.toolStatusLabel != null -> state.toolStatusLabel!!
                // An empty thinking message falls back to the default text, so the line is never
                // blank.
                state.chatState == VoiceChatState.PROCESSING -> state.thinkingMessage.ifEmpty { "Thinking..." }
                state.chatState == VoiceChatState.STREAMING -> "Sage is responding..."
                state.chatState == VoiceChatState.PLAYING && state.handsFreeMode -> "Speaking... will listen again"
                state.chatState == VoiceChatState.PLAYING -> "Sage is speaking..."
                // A null error message still shows a generic error text.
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
            CkSwitch(
                checked = state.handsFreeMode,
                onCheckedChange = { onToggleMode() },
            )
        }
    }
}
