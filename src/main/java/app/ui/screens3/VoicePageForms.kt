package app.ui.screens3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.chart.LocalSceneInsets
import app.dashboard.VoiceState2
import app.overlay.ScenePlace
import app.scene2.AnimatedScene
import app.scene3.GlassState

/**
 * The voice page over its scene (VoicePage's host content), under the name VoicePage calls. its body
 * is the compiled lambda VoicePageContent (VoiceScreen.kt:247), whose captures come in the order of
 * this call: the scrim and the thread when there is one to show ([hasContent]), else the stage; the
 * scene's name while [restExpanded]; the top bar (its mark is the talk press), the page taking the
 * scene swipes ([swipeModifier]), the hint. The insets the page pads by are the host's
 * (LocalSceneInsets); [host], the host's glass, is not read.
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
    VoicePageContent(
        hasContent, LocalSceneInsets.current, restExpanded, focused, state, skyState, onTalkPress,
        swipeModifier, seed, level, avatarPath, onChooseAction, hasPermission,
        onRequestPermission, onStartRecording, onStopRecording, onCancelRecording,
    ).invoke(this, currentComposer, 0)
}
