package app.dashboard

import global.tar.greatsage.data.SageEvent

/**
 * What the dashboard does with each gateway event (EventCollector hands them over one at a time):
 * SageEventCollector2 takes it: a health, task, task-reminder or schedule-reminder event forces a full
 * refresh past the 5-minute window; a daily briefing sets briefingText and a nudge sets nudgeText and
 * nudgeIcon, with every other field kept. Other events leave the board as it is.
 */
internal suspend fun DashboardViewModel.handleEvent(event: SageEvent) {
    SageEventCollector2(this).emit(event)
}
