package global.tar.greatsage.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The Kitsune alarm: the receiver wakes the screen and, 5 s on, sets the next wake alarm at the device's alarm clock (or cancels it when "wake" is off). */
@RunWith(RobolectricTestRunner::class)
class KitsuneWakeReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alarms = context.getSystemService(AlarmManager::class.java)

    private fun wakeAlarm(): ShadowAlarmManager.ScheduledAlarm? = shadowOf(alarms).scheduledAlarms.firstOrNull {
        it.operation != null && shadowOf(it.operation).savedIntent.component?.className == KitsuneWakeReceiver::class.java.name
    }

    private fun ring() {
        context.sendBroadcast(Intent().setClassName(context, KitsuneWakeReceiver::class.java.name))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000))
    }

    @Test
    fun theAlarmWakesTheFoxAndSetsTheNextOneAtTheAlarmClockWhileWakeIsOn() {
        val clockAt = System.currentTimeMillis() + 3_600_000L
        val clockShow = PendingIntent.getActivity(context, 1, Intent("clock.SHOW"), PendingIntent.FLAG_IMMUTABLE)
        alarms.setAlarmClock(AlarmManager.AlarmClockInfo(clockAt, clockShow), clockShow)
        shadowOf(context.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        val prefs = context.getSharedPreferences("kitsune", 0)
        prefs.edit().putBoolean("wake", true).commit()

        ring()
        assertEquals(KitsuneWakeActivity::class.java.name, shadowOf(context as android.app.Application).nextStartedActivity.component?.className)
        assertEquals(clockAt, wakeAlarm()!!.triggerAtTime)
        assertEquals(AlarmManager.RTC_WAKEUP, wakeAlarm()!!.type)

        prefs.edit().putBoolean("wake", false).commit()
        ring()
        assertNull("wake off cancels the alarm", wakeAlarm())
    }
}
