package global.tar.greatsage.ui.screens.system.permissive

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import global.tar.greatsage.audio.StreamingVoiceTurn
import global.tar.greatsage.audio.VoiceRecorder
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.viewmodel.SystemViewModel
import kotlinx.coroutines.delay

/**
 * The live Permissive practice pane for session [sessionId]: speak a turn (streamed to the server
 * with the session's id), see the caption, Sage's spoken answer and the session's running metrics
 * (a rise in blocks flashes), and end the session, which also happens when the pane is left. Used
 * by PermissiveScreen hands it the view model, the repository, the new session's id and its back
 * action and the surviving pieces of its file (handleSessionEvent, TurnPhase,
 * SessionDisposeEffect's end-on-leave).
 */
@Composable
fun PermissiveSessionScreen(
    viewModel: SystemViewModel,
    repository: SageRepository,
    sessionId: Long,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val ended = remember { mutableStateOf(false) }
    val metrics = remember { mutableStateOf(PermissiveMetrics()) }
    val blockFlash = remember { mutableStateOf(false) }
    val phase = remember { mutableStateOf(TurnPhase.LISTENING) }
    val reply = remember { mutableStateOf("") }
    val caption = remember { mutableStateOf("") }
    val listening = remember { mutableStateOf(false) }
    val micUnavailable = remember { mutableStateOf(false) }
    val turn = remember { StreamingVoiceTurn(repository, VoiceRecorder(context), scope) }

    LaunchedEffect(sessionId) {
        repository.events.collect { ev ->
            handleSessionEvent(ev, sessionId, context, ended, metrics, blockFlash, phase, reply)
        }
    }
    LaunchedEffect(blockFlash.value) {
        if (blockFlash.value) {
            delay(600)
            blockFlash.value = false
        }
    }

    fun end() {
        turn.stop(cancel = true)
        listening.value = false
        if (!ended.value) {
            ended.value = true
            viewModel.endPermissive(sessionId)
        }
    }
    DisposableEffect(sessionId) {
        onDispose { end() }
    }
    BackHandler {
        end()
        onBack()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("PERMISSIVE · LIVE", color = SageColors.textPrimary, style = SageType.monoHeader)
        val m = metrics.value
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Metric("WORDS", m.words, SageColors.textPrimary)
            Metric("WPM", m.wpm, SageColors.textPrimary)
            Metric("FILLERS", m.fillers, SageColors.textPrimary)
            Metric("BLOCKS", m.blocks, if (blockFlash.value) SageColors.red else SageColors.textPrimary)
            Metric("FLUENCY", m.fluencyScore, SageColors.textPrimary)
        }
        val status = when {
            ended.value -> "SESSION ENDED"
            listening.value -> "LISTENING"
            phase.value == TurnPhase.THINKING -> "SAGE IS THINKING"
            phase.value == TurnPhase.SPEAKING -> "SAGE"
            else -> "YOUR TURN"
        }
        Text(status, color = SageColors.textMuted, style = SageType.monoSmall)
        if (caption.value.isNotEmpty()) {
            Text(caption.value, modifier = Modifier.fillMaxWidth(), color = SageColors.textSecondary)
        }
        if (reply.value.isNotEmpty()) {
            Text(reply.value, modifier = Modifier.fillMaxWidth(), color = SageColors.textPrimary)
        }
        if (micUnavailable.value) {
            Text(
                "MIC OR CONNECTION UNAVAILABLE. TRY AGAIN.",
                modifier = Modifier.fillMaxWidth(),
                color = SageColors.red,
                textAlign = TextAlign.Center,
                style = SageType.monoSmall,
            )
        }
        if (!ended.value && phase.value != TurnPhase.THINKING) {
            PaneButton(if (listening.value) "DONE SPEAKING" else "SPEAK", Color(0xFFF26522)) {
                if (listening.value) {
                    turn.stop()
                    listening.value = false
                } else {
                    micUnavailable.value = false
                    caption.value = ""
                    phase.value = TurnPhase.LISTENING
                    listening.value = turn.start(
                        permissiveId = sessionId,
                        onPartial = { caption.value = it },
                        onFinal = {
                            caption.value = it
                            listening.value = false
                            phase.value = TurnPhase.THINKING
                        },
                        onUnavailable = {
                            listening.value = false
                            micUnavailable.value = true
                        },
                    )
                }
            }
        }
        PaneButton("END SESSION", SageColors.textMuted) {
            end()
            onBack()
        }
    }
}

@Composable
private fun Metric(label: String, value: Int, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("$value", color = color, style = SageType.monoHeader)
        Text(label, color = SageColors.textMuted, style = SageType.monoSmall)
    }
}

@Composable
private fun PaneButton(label: String, fill: Color, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(fill)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        color = Color.Black,
        textAlign = TextAlign.Center,
        style = SageType.monoLabel,
    )
}
