package app.meetings

import kotlinx.coroutines.CoroutineScope

// Follows the API's active-meeting flow for as long as this scope lives.
suspend fun CoroutineScope.ObserveFlowJob(): Nothing =
    MeetingApi.activeMeetingFlow.collect(ActiveMeetingCollector(this))
