/*
 * Builds the meeting dynamic island from the meetings flow, the recording flag and a ticking
 * clock. The compact and expanded slots share one highlight provider: it returns the looping
 * progress value while recording or within nine seconds of the last change, and 0 otherwise.
 */
package app.meetings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.island.DynamicIsland
import app.island.animateLoop

@Composable
internal fun MeetingIslandContent() {
    val meetings = MeetingApi.meetings.collectAsState()
    val recording = RecordingController.recordingActiveFlow.collectAsState()
    val now = MeetingIsland.tickingTime()
    // A change within the last nine seconds counts as recent
    val recentlyChanged = now - MeetingIsland.lastChangeMillis.longValue < 9000L
    // Loops from 0 to 100 and is read only through the provider, so no progress is shown when
    // idle.
    val progress = animateLoop(0f, 100.0f, 100000)
    // The provider itself is remembered and rebuilt only when its inputs change
    val highlightProvider = remember(recording, recentlyChanged, progress) {
        { if (recording.value || recentlyChanged) progress.value else 0f }
    }
    val activity = LocalContext.current
    // Remembered so the expanded slot's dialog flag survives recomposition; it starts closed.
    val dialogOpen = remember { mutableStateOf(false) }
    DynamicIsland(
        { MeetingIslandCompact(recentlyChanged, highlightProvider, meetings) },
        { MeetingIslandIcon() },
        { MeetingIslandExpanded(meetings, highlightProvider, recentlyChanged, recording, activity, dialogOpen) },
    )
}
