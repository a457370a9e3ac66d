package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

// Opens the meeting a deep link points at: taken from the loaded list when it
// is there, otherwise fetched from the server.
suspend fun ResolveMatchJob(
    deepLinkMeetingId: String?,
    items: List<Meeting>,
    context: Context,
    selected: MutableState<Meeting?>,
    error: MutableState<String?>,
) {
    // A null deep-link id leaves both states untouched.
    val id = deepLinkMeetingId ?: return
    MeetingUiState.selectedItem.value = null
    val match = items.firstOrNull { it.id == id }
    if (match != null) {
        selected.value = match
    } else {
        // Only a failed fetch sets the error; a match from the loaded list never touches it.
        MeetingApi.getMeeting(context, id)
            .onSuccess { selected.value = it }.onFailure { error.value = it.message }
    }
}
