package global.tar.greatsage.notification

import android.content.Context
import app.dashboard.ScheduleEvent
import app.quest.alarm.AlarmScheduler

/**
 * The Sage view models' name for the event reminder alarms: each load of the schedule re-arms the
 * reminders (AlarmReceiver's "Starts in ~10 minutes") for the list just loaded. The alarms are
 * app.quest.alarm.AlarmScheduler's, the one class that arms them.
 */
object ScheduleAlarmManager {

    fun scheduleEventAlarms(context: Context, events: List<ScheduleEvent>) {
        AlarmScheduler.rescheduleAll(context, events)
    }
}
