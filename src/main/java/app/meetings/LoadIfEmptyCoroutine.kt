/*
 * Fetches meetings only when none are loaded yet, and reports only failures.
 */
package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun LoadIfEmptyCoroutine(
    meetings: List<Meeting>?,
    context: Context,
    errorState: MutableState<String?>,
) {
    // An empty but non-null list also skips the fetch.
    if (meetings != null) return
    val result = MeetingApi.fetchMeetings(context, null)
    result.exceptionOrNull()?.let { errorState.value = it.message }
}
