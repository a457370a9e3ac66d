/*
 * When enabled, deletes the meeting by id. It passes the success value to onResult, or the
 * exception message to errorState.
 */
package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun LoadAndReportCoroutine(
    enabled: Boolean,
    context: Context,
    meeting: Meeting,
    onResult: (Any?) -> Unit,
    errorState: MutableState<String?>,
) {
    // Disabled runs make no request and touch neither callback nor state.
    if (!enabled) return
    val result = MeetingApi.deleteMeeting(context, meeting.id)
    result.onSuccess { onResult(it) }
    result.exceptionOrNull()?.let { errorState.value = it.message }
}
