package app.ui.screens3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import app.overlay.ScenePlace
import app.scene2.AnimatedScene
import app.scene3.GlassState
import app.theme.compose.ThemeColors

/**
 * The voice page over its scene (VoicePage's host content). Lost from the first commit; written from
 * its caller and the page's parts beside it: the top bar (its mark is the talk press), then the thread
 * when there is one to show ([hasContent]) or else the stage with the orb; at rest the scene's name
 * ([focused]) under it while [restExpanded]; a cancel while recording ([onCancelRecording]); and the
 * hint. The whole page takes the scene swipes ([swipeModifier]). [host] and [skyState] are the host's
 * glass and the sky scene the page already feeds.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BoxScope.VoicePageBody(
    hasContent: Boolean,
    host: GlassState?,
    restExpanded: MutableState<Boolean>,
    focused: ScenePlace,
    state: VoiceState2,
    skyState: AnimatedScene,
    onTalkPress: () -> Unit,
    swipeModifier: Modifier,
    seed: String,
    level: Float,
    avatarPath: String?,
    onChooseAction: (String) -> Unit,
    hasPermission: Boolean,
    onRequestPermission: () -> Unit,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().then(swipeModifier).statusBarsPadding().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VoiceTopBar(state, level, state.phase == VoiceState.RECORDING, onTalkPress)
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (hasContent) {
                VoiceThread(state, seed, level, avatarPath, onChooseAction, 0.dp)
            } else {
                VoiceStage(state, seed, level, hasPermission, onTalkPress, onRequestPermission, onStartRecording, onStopRecording)
            }
        }
        Column(
            Modifier.fillMaxWidth().padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!hasContent && restExpanded.value) {
                Text(focused.label, color = ThemeColors.activeScheme.textSecondary, fontSize = 11.sp, letterSpacing = 1.sp)
            }
            if (state.phase == VoiceState.RECORDING) {
                Text(
                    "Cancel",
                    Modifier.clickable(onClick = onCancelRecording).padding(horizontal = 14.dp, vertical = 6.dp),
                    color = ThemeColors.activeScheme.textSecondary,
                    fontSize = 13.sp,
                )
            }
            VoiceHint(state, hasPermission, onRequestPermission)
        }
    }
}
