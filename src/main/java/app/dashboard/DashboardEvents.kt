package app.dashboard

import global.tar.greatsage.data.SageEvent

/**
 * What the dashboard does with each gateway event (EventCollector hands them over one at a time):
 * a health, task, task-reminder or schedule-reminder event forces a full refresh past the
 * 5-minute window; a daily briefing sets briefingText and a nudge sets nudgeText and nudgeIcon,
 * with every other field kept (copy$default: a set mask bit keeps the field). Other events leave
 * the board as it is.
 */
internal fun DashboardViewModel.handleEvent(event: SageEvent) {
    when (event) {
        is SageEvent.HealthUpdate -> refresh(true)
        is SageEvent.TaskUpdate -> refresh(true)
        is SageEvent.TaskReminder -> refresh(true)
        is SageEvent.ScheduleReminder -> refresh(true)
        is SageEvent.DailyBriefing -> state.updateState(
            null,
            DashboardUiState.`copy$default`(
                state.value as DashboardUiState, null, null, 0, 0, 0, 0, 0f, null, null, null,
                event.fullText, null, null, null, null, null, 0f, null, null, null, null, null, null, null, null, null, false, null,
                KEEP_ALL and (1 shl 10).inv(),
            ),
        )
        is SageEvent.NudgeReminder -> state.updateState(
            null,
            DashboardUiState.`copy$default`(
                state.value as DashboardUiState, null, null, 0, 0, 0, 0, 0f, null, null, null,
                null, event.message, event.icon, null, null, null, 0f, null, null, null, null, null, null, null, null, null, false, null,
                KEEP_ALL and (1 shl 11).inv() and (1 shl 12).inv(),
            ),
        )
        else -> {}
    }
}

/** Mask bits 0 to 27 set: every one of DashboardUiState's 28 fields kept. */
private const val KEEP_ALL = 0x0FFFFFFF
