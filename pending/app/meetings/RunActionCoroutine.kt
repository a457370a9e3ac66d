/*
 * Fetches the summary for the meeting's id and calls onDone only on success. On failure it writes
 * the exception message into errorState.
 */
package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun RunActionCoroutine(
    context: Context,
    request: Meeting,
    onDone: () -> Unit,
    errorState: MutableState<String?>,
) {
    val result = MeetingApi.fetchSummary(context, request.id)
    if (result.isSuccess) onDone()
    // A failure whose exception has a null message still sets errorState, but to null.
    result.exceptionOrNull()?.let { errorState.value = it.message }
}
