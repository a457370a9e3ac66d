package app.overlay

import android.app.AlarmManager
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The fox overlay's controller. Lost from the first commit; written from its callers, so far with
 * the member the wake screen's alarm line needs (the overlay's drag, perch and snapshot members are
 * still to come from DragTouchListener, RotationGestureJob, ModeSyncJob and KitsuneWakeReceiver).
 */
object OverlayController2 {

    /**
     * The next alarm set on the device, as "EEE d MMM HH:mm" in English (the form the alarm request
     * sends its local time in), or null when no alarm is set.
     */
    @JvmStatic
    fun getNextAlarmText(context: Context): String? {
        val alarms = context.getSystemService(AlarmManager::class.java) ?: return null
        val next = alarms.nextAlarmClock ?: return null
        return SimpleDateFormat("EEE d MMM HH:mm", Locale.ENGLISH).format(Date(next.triggerTime))
    }
}
