package app.meetings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Singleton Compose state; readers recompose when either value changes.
 */
internal object MeetingUiState {
    var tickCount by mutableIntStateOf(0)
    var selectedItem by mutableStateOf<Meeting?>(null)
}
