// New (what CallActivity's content, app.call.CallScreenContent, and app.chart.ComposeLambda2 kind 20 call as
// ScreenComposables.callScreen). It lies in pending/ because it compiles together with app.call.CallManager and
// app.call.CallAction, which are still there.
package global.tar.greatsage.ui.screens.call

import android.telecom.CallAudioState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.call.CallAction
import app.call.CallAudio
import app.call.CallManager
import app.call.CallState
import app.call.SageCall
import app.call.runCallClockPoller

/**
 * Lost from the first commit; written from its callers (CallActivity's content hands it the call to
 * show, ringing first, else the first that has not ended, or null when none is left, and its end
 * action that finishes the activity). The in-call screen: who is on the line, the call's state and
 * running time, Answer / Decline while it rings, otherwise mute, speaker, hold and hang up (through
 * app.call.CallAction and CallManager's in-call service).
 *
 * [now] is the clock the running time starts from; null takes the current time. The clock ticks
 * every 500 ms.
 */
@Composable
fun CallScreen(call: SageCall?, onClose: () -> Unit, now: Long?) {
    val clock = remember { mutableLongStateOf(now ?: System.currentTimeMillis()) }
    // The first commit's clock (runCallClockPoller): the wall clock into [clock] every 500 ms.
    LaunchedEffect(Unit) { runCallClockPoller(clock) }
    @Suppress("UNCHECKED_CAST")
    val audio by (CallManager.audioState as kotlinx.coroutines.flow.StateFlow<CallAudio>).collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).systemBarsPadding().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        if (call == null) {
            Text("No active call", color = Color.White, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(24.dp))
            OutlinedButton(onClick = onClose) { Text("Close") }
            return@Column
        }
        Text(call.displayName(), color = Color.White, style = MaterialTheme.typography.headlineMedium)
        if (call.name != null && call.number.isNotBlank()) {
            Text(call.number, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyLarge)
        }
        Spacer(Modifier.height(8.dp))
        val status = when (call.phase) {
            CallState.Ringing -> "Incoming call"
            CallState.Dialing, CallState.Connecting -> "Calling…"
            CallState.Holding -> "On hold"
            CallState.Ended -> "Call ended"
            else -> if (call.connectedAt > 0) CallManager.formatDuration(clock.longValue - call.connectedAt) else "Connected"
        }
        Text(status, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(48.dp))
        if (call.phase == CallState.Ringing) {
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Button(
                    onClick = { CallAction(call, 0).invoke() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F)),
                ) { Text("Decline") }
                Button(
                    onClick = { CallAction(call, 1).invoke() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF388E3C)),
                ) { Text("Answer") }
            }
            return@Column
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = { CallManager.callService?.setMuted(!audio.muted) }) {
                Text(if (audio.muted) "Unmute" else "Mute")
            }
            OutlinedButton(onClick = {
                CallManager.callService?.setAudioRoute(
                    if (audio.speaker) CallAudioState.ROUTE_WIRED_OR_EARPIECE else CallAudioState.ROUTE_SPEAKER
                )
            }) {
                Text(if (audio.speaker) "Earpiece" else "Speaker")
            }
            if (call.canHold) {
                OutlinedButton(onClick = { CallAction(call, 2).invoke() }) {
                    Text(if (call.phase == CallState.Holding) "Resume" else "Hold")
                }
            }
        }
        Spacer(Modifier.height(32.dp))
        Button(
            onClick = { CallAction(call, 3).invoke() },
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F)),
        ) { Text("Hang up") }
    }
}
