// What CallActivity's content, app.call.CallScreenContent, and app.chart.ComposeLambda2 kind 20 call as
// ScreenComposables.callScreen.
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
 * Used by CallActivity's content hands it the call to show, ringing first, else the first that has not
 * ended, or null when none is left, and its end action that finishes the activity. The in-call screen:
 * body (ScreenLambda3 kind 5: who is on the line, the call's state and running time, Decline / Answer
 * while it rings, otherwise the transcript and the controls, through app.call.CallAction and CallManager's
 * in-call service), or, with no call left, a note and Close.
 *
 * [now] is the clock the running time starts from; null takes the current time. The clock ticks
 * every 500 ms.
 */
@Composable
fun CallScreen(call: SageCall?, onClose: () -> Unit, now: Long?) {
    val clock = remember { mutableLongStateOf(now ?: System.currentTimeMillis()) }
    // Clock (runCallClockPoller): the wall clock into [clock] every 500 ms.
    LaunchedEffect(Unit) { runCallClockPoller(clock) }
    if (call != null) {
        // Body (its lambda at CallScreen.kt:114, app.ui.screens3.ScreenLambda3 kind 5) in a dark box: the
        // caller's ringed avatar, the state line from the clock, Decline / Answer while it rings, else the
        // transcript, the controls and the keypad panel ([keypad]).
        val keypad = remember { androidx.compose.runtime.mutableStateOf(false) }
        @Suppress("UNCHECKED_CAST")
        val audioState = (CallManager.audioState as kotlinx.coroutines.flow.StateFlow<CallAudio>).collectAsState()
        val body = app.ui.screens3.ScreenLambda3(call, clock, audioState, keypad)
        androidx.compose.foundation.layout.Box(Modifier.fillMaxSize().background(Color.Black)) {
            body.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
        return
    }
    // No call is left: a note and the way out.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).systemBarsPadding().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text("No active call", color = Color.White, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(24.dp))
        OutlinedButton(onClick = onClose) { Text("Close") }
    }
}
