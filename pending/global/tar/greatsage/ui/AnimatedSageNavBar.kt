/*
 * Shows the Sage nav bar only while the keyboard is hidden, sliding and fading it in and out, and
 * turns the voice chat state into the orb state it displays. Navigation goes through the shared
 * mutable states: picking a screen writes currentScreen, picking Library first clears
 * libraryLaunch, and the menu button sets isMenuOpen.
 */
package global.tar.greatsage.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import global.tar.greatsage.data.SystemQuest
import app.ui.components3.AssistantState2 as OrbState
import global.tar.greatsage.ui.components.SageNavBar
import global.tar.greatsage.ui.navigation.SageScreen
import global.tar.greatsage.ui.viewmodel.VoiceChatState
import global.tar.greatsage.ui.viewmodel.VoiceViewModel

// Sage Nav Bar, hidden while the keyboard is visible
@Composable
private fun AnimatedSageNavBar(
    isKeyboardVisible: Boolean,
    voiceViewModel: VoiceViewModel,
    currentScreen: MutableState<SageScreen>,
    libraryLaunch: MutableState<SystemQuest?>,
    isMenuOpen: MutableState<Boolean>
) {
    // Both slide offsets equal the bar's full height, so it moves entirely below its resting
    // position.
    AnimatedVisibility(
        visible = !isKeyboardVisible,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut()
    ) {
        // The state is collected inside the animated block, so it is read only while the bar is
        // shown or animating.
        val voiceUiState by voiceViewModel.state.collectAsState()
        val orbState = when {
            // Off the Voice screen the orb stays IDLE whatever the chat state, so RECORDING while
            // on Library still gives IDLE.
            currentScreen.value != SageScreen.Voice -> OrbState.IDLE
            voiceUiState.chatState == VoiceChatState.RECORDING -> OrbState.LISTENING
            voiceUiState.chatState == VoiceChatState.PROCESSING -> OrbState.THINKING
            // STREAMING and PLAYING both show RESPONDING, and any other chat state falls through
            // to IDLE.
            voiceUiState.chatState == VoiceChatState.STREAMING || voiceUiState.chatState == VoiceChatState.PLAYING -> OrbState.RESPONDING
            else -> OrbState.IDLE
        }
        SageNavBar(
            currentScreen = currentScreen.value,
            onScreenSelected = { screen ->
                if (screen == SageScreen.Library) libraryLaunch.value = null
                currentScreen.value = screen
            },
            onMenuClick = { isMenuOpen.value = true },
            onVoiceClick = { currentScreen.value = SageScreen.Voice },
            orbState = orbState
        )
    }
}
