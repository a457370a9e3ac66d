package app.meetings

import app.call.CallEventCollector
import kotlinx.coroutines.CoroutineScope

// Follows the API's active-meeting flow for as long as this scope lives.
suspend fun CoroutineScope.ObserveFlowJob(): Nothing =
    MeetingApi.activeMeetingFlow.collect(CallEventCollector(this, 1))
