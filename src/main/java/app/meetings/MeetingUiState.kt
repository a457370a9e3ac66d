/*
 * Keeps two process-wide Compose state holders; ResolveMatchJob clears selectedItem to null before
 * it opens a deep-linked meeting.
 */
package app.meetings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal object MeetingUiState {
    @JvmField val tickCount = mutableIntStateOf(0)
    @JvmField val selectedItem = mutableStateOf<Meeting?>(null)
}
