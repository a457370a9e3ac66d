package app.quest.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.auth.AuthStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The evening quest deadline: one alarm a day (QUEST_DEADLINE to QuestDeadlineReceiver). When it
 * fires while the day's quests or penalties are still open, a notification on the deadline
 * channel counts down to midnight in the user's time zone, with a Dismiss action
 * (QUEST_DEADLINE_DISMISS). The quest screen marks the day done (setDailyDone), which stops it.
 */
object QuestDeadlineScheduler {
    private const val ACTION = "global.tar.greatsage.QUEST_DEADLINE"
    private const val ACTION_DISMISS = "global.tar.greatsage.QUEST_DEADLINE_DISMISS"
    private const val RECEIVER = "global.tar.greatsage.notification.QuestDeadlineReceiver"
    private const val CHANNEL = "sage_quest_deadline_channel"
    /** The id QuestDeadlineReceiver and the quest screen cancel. */
    private const val NOTIFICATION_ID = 9350
    private const val PREFS = "sage_quest_deadline"
    private const val KEY_DONE_DAY = "daily_done_day"
    /** The alarm's local hour: two hours left before midnight. */
    private const val FIRE_HOUR = 22

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /** Records whether today's daily quests are all done; a done day gets no deadline notification. */
    @JvmStatic
    fun setDailyDone(context: Context, done: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_DONE_DAY, if (done) today() else null)
            .apply()
    }

    private fun isDailyDone(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DONE_DAY, null) == today()

    /**
     * Arms the next deadline alarm at FIRE_HOUR local time. [fired] says today's alarm has just gone
     * off, so the next one is tomorrow's. Arming again replaces the armed one (same PendingIntent).
     */
    @JvmStatic
    fun armNextAlarm(context: Context, fired: Boolean) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val now = Calendar.getInstance()
        val at = Calendar.getInstance()
        at.set(Calendar.HOUR_OF_DAY, FIRE_HOUR)
        at.set(Calendar.MINUTE, 0)
        at.set(Calendar.SECOND, 0)
        at.set(Calendar.MILLISECOND, 0)
        if (fired || at.timeInMillis <= now.timeInMillis) at.add(Calendar.DAY_OF_YEAR, 1)
        val intent = Intent(ACTION).setClassName(context, RECEIVER)
        val pi = PendingIntent.getBroadcast(context, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Without the exact-alarm permission the system may deliver the alarm late.
        val canExact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()
        if (canExact) am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at.timeInMillis, pi)
        else am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at.timeInMillis, pi)
    }

    /**
     * The fired alarm's work: reads the open quests and time zone, posts the countdown when the day
     * is not done and something is still open, then arms tomorrow's alarm.
     */
    suspend fun scheduleDeadlines(context: Context) {
        try {
            val snapshot = if (isDailyDone(context)) null else fetchSnapshot(context)
            if (snapshot != null && snapshot.open.isNotEmpty()) post(context, snapshot)
        } finally {
            armNextAlarm(context, true)
        }
    }

    /** Today's pending quests (penalties among them) from /system/state; null when signed out or on failure. */
    private suspend fun fetchSnapshot(context: Context): DeadlineSnapshot? = withContext(Dispatchers.IO) {
        val token = AuthStore.getDeviceToken(context) ?: return@withContext null
        val request = Request.Builder()
            .url("https://api.service.example/system/state")
            .header("Authorization", "Bearer $token")
            .get()
            .build()
        val obj = try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) null else JSONObject(body)
            }
        } catch (e: Exception) {
            null
        } ?: return@withContext null
        val open = ArrayList<String>()
        val quests = obj.optJSONArray("quests")
        if (quests != null) {
            for (i in 0 until quests.length()) {
                val q = quests.optJSONObject(i) ?: continue
                if (q.optString("status", "") == "pending") open.add(q.optString("title"))
            }
        }
        DeadlineSnapshot(obj.optString("timezone").takeIf { !obj.isNull("timezone") && it.isNotEmpty() }, open)
    }

    private fun post(context: Context, snapshot: DeadlineSnapshot) {
        val zone = snapshot.timezone?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
        val midnight = Calendar.getInstance(zone)
        midnight.add(Calendar.DAY_OF_YEAR, 1)
        midnight.set(Calendar.HOUR_OF_DAY, 0)
        midnight.set(Calendar.MINUTE, 0)
        midnight.set(Calendar.SECOND, 0)
        midnight.set(Calendar.MILLISECOND, 0)
        val dismiss = PendingIntent.getBroadcast(context, NOTIFICATION_ID + 1,
            Intent(ACTION_DISMISS).setClassName(context, RECEIVER),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra("navigate_to", "system")
        val tap = open?.let {
            PendingIntent.getActivity(context, NOTIFICATION_ID, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val text = snapshot.open.joinToString(", ")
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle("${snapshot.open.size} still open before midnight")
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setWhen(midnight.timeInMillis)
            .setShowWhen(true)
            .setUsesChronometer(true)
            .setChronometerCountDown(true)
            .setTimeoutAfter(midnight.timeInMillis - System.currentTimeMillis())
            .setContentIntent(tap)
            .addAction(0, "Dismiss", dismiss)
            .build()
        context.getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification)
    }

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
