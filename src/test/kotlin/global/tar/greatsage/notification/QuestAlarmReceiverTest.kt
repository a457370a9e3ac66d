package global.tar.greatsage.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A quest's own alarm: the reminder QuestAlarmManager arms for a pending quest (here re-armed from its stored list by
 * restore) fires QUEST_ALARM at AlarmReceiver, which posts the quest's notification (id 9400 + id % 500) on the quest
 * channel, opening the System layer. Nothing in the running program arms it yet (README: the older root's sync).
 */
@RunWith(RobolectricTestRunner::class)
class QuestAlarmReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aQuestsAlarmPostsItsNotification() {
        val armed = JSONArray().put(JSONObject().put("id", 1234L).put("title", "Fifty push-ups")
            .put("message", "Before lunch, in two sets").put("at", System.currentTimeMillis() + 3_600_000L))
        context.getSharedPreferences("sage_quest_alarms", Context.MODE_PRIVATE).edit().putString("armed", armed.toString()).commit()
        QuestAlarmManager.restore(context)

        // What the alarm manager delivers when the reminder goes off.
        val fired = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }.single { it.action == "global.tar.greatsage.QUEST_ALARM" }
        AlarmReceiver().onReceive(context, fired)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(9634)!!
        assertEquals("sage_system_quest_channel", shown.channelId)
        assertEquals("Quest \u00b7 Fifty push-ups", shown.extras.getString("android.title"))
        assertEquals("Before lunch, in two sets", shown.extras.getCharSequence("android.text").toString())
        assertEquals("system", shadowOf(shown.contentIntent).savedIntent.getStringExtra("navigate_to"))
    }
}
