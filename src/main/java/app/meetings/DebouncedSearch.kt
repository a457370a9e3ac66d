package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Waits briefly after typing before searching; a blank query clears the results.
suspend fun DebouncedSearch(
    context: Context,
    query: MutableState<String>,
    results: MutableState<List<Meeting>?>,
) {
    // A blank query clears the results at once, with no wait and no request.
    if (query.value.isBlank()) {
        results.value = null
        return
    }
    delay(350)
    // The query is read again after the pause, so the latest typed text is searched.
    val q = query.value
    MeetingApi.fetchMeetings(context, q).onSuccess { results.value = it }
}
