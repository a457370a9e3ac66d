package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dashboard.SystemViewModel
import global.tar.greatsage.audio.StreamingVoiceTurn
import global.tar.greatsage.audio.VoiceRecorder
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.PermissiveStart
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.screens.system.permissive.TurnPhase
import global.tar.greatsage.ui.screens.system.permissive.handleSessionEvent
import kotlinx.coroutines.delay

/**
 * The live permissive session over its layer: the mission and Sage's opening line, today's focus
 * (the start's, else the hub's), the session's running metrics (a rise in blocks flashes), the
 * caption of what is said and Sage's answer, a speak / done-speaking button that streams the turn on
 * the session ([start]'s id), and the end of the session. Lost from the first commit; written from
 * its caller (PermissiveScreen: the start, the repository, the prompt suggestions, the hub, the view
 * model and the way back, which only leaves the pane) and the session's surviving pieces
 * (handleSessionEvent, TurnPhase, StreamingVoiceTurn). Ending asks the view model to close the
 * session (its report follows) and leaves the pane.
 */
@Composable
fun PartnerPanelView(
    start: PermissiveStart,
    repository: SageRepository,
    suggestions: String?,
    hub: PermissiveHub,
    vm: SystemViewModel,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val ended = remember { mutableStateOf(false) }
    val metrics = remember { mutableStateOf(PermissiveMetrics()) }
    val blockFlash = remember { mutableStateOf(false) }
    val phase = remember { mutableStateOf(TurnPhase.LISTENING) }
    val reply = remember { mutableStateOf(start.opening) }
    val caption = remember { mutableStateOf("") }
    val listening = remember { mutableStateOf(false) }
    val unavailable = remember { mutableStateOf(false) }
    val turn = remember { StreamingVoiceTurn(repository, VoiceRecorder(context), scope) }

    LaunchedEffect(start.id) {
        repository.events.collect { ev ->
            handleSessionEvent(ev, start.id, context, ended, metrics, blockFlash, phase, reply)
        }
    }
    LaunchedEffect(blockFlash.value) {
        if (blockFlash.value) {
            delay(600)
            blockFlash.value = false
        }
    }
    BackHandler {
        turn.stop(cancel = true)
        onBack()
    }

    val focus = start.focus ?: hub.focus
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).statusBarsPadding()
            .verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(start.missionTitle, style = MaterialTheme.typography.headlineSmall)
        if (start.topicTitle.isNotBlank()) Text(start.topicTitle, style = MaterialTheme.typography.bodyMedium)
        if (focus.label.isNotBlank()) {
            Text("Today's focus: ${focus.label}", style = MaterialTheme.typography.labelLarge)
        }
        val m = metrics.value
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Metric("WORDS", m.words, false)
            Metric("WPM", m.wpm, false)
            Metric("FILLERS", m.fillers, false)
            Metric("BLOCKS", m.blocks, blockFlash.value)
        }
        val status = when {
            ended.value -> "Session ended"
            listening.value -> "Listening"
            phase.value == TurnPhase.THINKING -> "Sage is thinking"
            phase.value == TurnPhase.SPEAKING -> "Sage"
            else -> "Your turn"
        }
        Text(status, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (caption.value.isNotEmpty()) Text(caption.value, Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (reply.value.isNotEmpty()) Text(reply.value, Modifier.fillMaxWidth())
        if (!suggestions.isNullOrBlank() && caption.value.isEmpty()) {
            Text(suggestions, Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (unavailable.value) {
            Text("Mic or connection unavailable. Try again.", color = MaterialTheme.colorScheme.error)
        }
        if (!ended.value && phase.value != TurnPhase.THINKING) {
            Button(
                onClick = {
                    if (listening.value) {
                        turn.stop()
                        listening.value = false
                    } else {
                        unavailable.value = false
                        caption.value = ""
                        phase.value = TurnPhase.LISTENING
                        listening.value = turn.start(
                            permissiveId = start.id,
                            onPartial = { caption.value = it },
                            onFinal = {
                                caption.value = it
                                listening.value = false
                                phase.value = TurnPhase.THINKING
                            },
                            onUnavailable = {
                                listening.value = false
                                unavailable.value = true
                            },
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(if (listening.value) "Done speaking" else "Speak") }
        }
        OutlinedButton(
            onClick = {
                turn.stop(cancel = true)
                listening.value = false
                ended.value = true
                vm.endPermissiveSession()
                onBack()
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("End session") }
    }
}

@Composable
private fun Metric(label: String, value: Int, flash: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("$value", style = MaterialTheme.typography.titleMedium, color = if (flash) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
