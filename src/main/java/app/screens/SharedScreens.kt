@file:JvmName("SharedScreensKt")

package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.VoiceState
import app.reader.Turn

/*
 * Screen pieces several screens share, used by their compiled restart calls (a conversation's turn,
 * the voice state's card).
 */

/**
 * One turn of a conversation: his turns on the left, the reader's on the right; the quoted line
 * above the text, its lines below, "…" while it is still coming and the error in its place.
 */
@Composable
fun TurnCard(turn: Turn) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = if (turn.fromHim) Arrangement.Start else Arrangement.End) {
        Column(
            Modifier.clip(RoundedCornerShape(12.dp))
                .background(if (turn.fromHim) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.primaryContainer)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            turn.quote?.takeIf { it.isNotBlank() }?.let { Text("“$it”", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            Text(if (turn.error != null) turn.error else if (turn.text.isEmpty() && !turn.done) "…" else turn.text, fontSize = 15.sp)
            turn.lines?.forEach { line -> Text(line.toString(), fontSize = 13.sp) }
        }
    }
}

/** The voice exchange's state as a card: a dot (lit while recording or playing) and the phase's name. */
@Composable
fun VoiceCard(state: VoiceState) {
    val lit = state == VoiceState.RECORDING || state == VoiceState.PLAYING || state == VoiceState.STREAMING
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Box(
            Modifier.size(10.dp).clip(CircleShape).background(
                when {
                    state == VoiceState.ERROR -> MaterialTheme.colorScheme.error
                    lit -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.outline
                },
            ),
        )
        Text(
            when (state) {
                VoiceState.IDLE -> "Ready"
                VoiceState.RECORDING -> "Listening"
                VoiceState.PROCESSING -> "Thinking"
                VoiceState.STREAMING -> "Answering"
                VoiceState.PLAYING -> "Speaking"
                VoiceState.ERROR -> "Something went wrong"
            },
            fontSize = 14.sp,
        )
    }
}
