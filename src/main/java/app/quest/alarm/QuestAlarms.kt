package app.quest.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.AlarmClock
import android.util.Log
import app.text2.Strings
import app.quest.alarm.Slot as ChartBar
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.notification.AlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * ### QUEST ALARMS
 * - Sets 1-per-task clock-app alarms via ACTION_SET_ALARM
 * - Aligns with the day's schedule; falls back to a default time per quest type
 */
object QuestAlarms {
    private const val PREFS      = "sage_quest_alarms"
    private const val KEY_ARMED  = "armed"
    private const val KEY_DAY    = "armed_day"
    private const val ACTION     = "global.tar.greatsage.QUEST_ALARM"
    private const val STEP_MIN   = 15
    private val mutex = Mutex()

    /** One-line status for Settings: "NOT SET" / "SET · NONE LEFT TODAY" / "X SET · NEXT 07:15". */
    fun describeAlarms(ctx: Context): String {
        if (!isArmedForToday(ctx)) return "NOT SET"
        val raw = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ARMED, "[]") ?: "[]"
        // A corrupt stored list is treated as empty.
        val arr = try { JSONArray(raw) } catch (_: Throwable) { JSONArray() }
        val now = System.currentTimeMillis()
        var next = Long.MAX_VALUE; var left = 0
        for (i in 0 until arr.length()) {
            // Entries that are missing or have no "at" count as 0, so they never count as left.
            val at = arr.optJSONObject(i)?.optLong("at", 0L) ?: 0L
            if (at > now) { left++; if (at < next) next = at }
        }
        if (left == 0) return "SET · NONE LEFT TODAY"
        val c = Calendar.getInstance().apply { timeInMillis = next }
        return String.format("%d SET · NEXT %02d:%02d", left, c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE])
    }

    /** True when today's alarms were already armed. */
    fun isArmedForToday(ctx: Context): Boolean =
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DAY, null) == todayDate()

    private const val PENDING_BASE = 94_000

    private fun pendingFor(ctx: Context, questId: Long): PendingIntent? {
        val i = Intent(ctx, AlarmReceiver::class.java).apply { action = ACTION }
        // With FLAG_NO_CREATE this returns null when no matching broadcast exists, so nothing is
        // created just to be cancelled.
        val flags = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        // The request code is the only thing that tells these PendingIntents apart. Example: id
        // 123456 gives 94000 + 23456 = 117456.
        return PendingIntent.getBroadcast(ctx, PENDING_BASE + (questId % 50_000).toInt(), i, flags)
    }

    /**
     * Cancel every AlarmManager entry recorded in the armed list, then clear the list.
     *
     * - NO_CREATE returns null when nothing is armed (never creates one to cancel).
     */
    private fun cancelAlarms(ctx: Context) {
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val arr = try {
            JSONArray(ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ARMED, "[]") ?: "[]")
        } catch (_: Throwable) { JSONArray() }
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            // Only entries whose PendingIntent still exists are cancelled. The list is cleared
            // regardless.
            pendingFor(ctx, o.optLong("id"))?.let { am.cancel(it); it.cancel() }
        }
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ARMED, "[]").apply()
    }

    /**
     * Picks the first matching event by preferred slot.
     * - Keywords are matched against event summaries case-sensitively, in keyword order.
     * - Returns null when no match (fallback to default).
     */
    fun findPreferredTime(quest: SystemQuest, events: List<Pair<String, ChartBar>>): ChartBar? {
        if (events.isEmpty()) return null
        val m = quest.verifyMethod.uppercase()
        val kind = (quest.kind ?: "").lowercase()
        val slot = (quest.mealSlot ?: "").lowercase()
        // Meal slot wins over kind, and kind wins over verify method.
        val keywords = when {
            slot == "breakfast" -> listOf("breakfast")
            slot == "lunch"     -> listOf("lunch")
            slot == "dinner"    -> listOf("dinner")
            kind == "reading"   -> listOf("reading")
            kind == "learn"     -> listOf("learn", "course", "study", "deep work")
            kind == "bible"     -> listOf("bible", "word", "devotion", "pray")
            m.let { it == "REP" || it == "HOLD" } -> listOf("workout", "training", "gym")
            m == "JAPANESE"     -> listOf("japanese")
            m == "CODE"         -> listOf("deep work", "code", "work")
            else -> emptyList()
        }
        // Keyword order beats event order: every event is tried for "learn" before any is tried
        // for "course".
        for (k in keywords) {
            events.firstOrNull { it.first.contains(k, ignoreCase = false) }
                ?.let { return it.second }
        }
        return null
    }

    /** Arms one clock-app alarm via ACTION_SET_ALARM (no permission needed). */
    fun setClockAlarm(ctx: Context, label: String, hour: Int, minute: Int): Boolean {
        return try {
            val intent = Intent(AlarmClock.ACTION_SET_ALARM).apply {
                putExtra(AlarmClock.EXTRA_HOUR, hour)
                putExtra(AlarmClock.EXTRA_MINUTES, minute)
                putExtra(AlarmClock.EXTRA_MESSAGE, label)
                putExtra(AlarmClock.EXTRA_SKIP_UI, true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // If no activity handles ACTION_SET_ALARM, the exception is caught and false is
            // returned.
            ctx.startActivity(intent)
            true
        } catch (e: Exception) {
            Strings.warn("clock alarm failed: ", e.message, "QuestAlarm")
            false
        }
    }

    /** Fallback suggested time — keyed off the task's nature. */
    private fun defaultTimeFor(quest: SystemQuest): ChartBar {
        val m = quest.verifyMethod.uppercase()
        val kind = (quest.kind ?: "").lowercase()
        val slot = (quest.mealSlot ?: "").lowercase()
        return when {
            // && binds tighter than ||, so this means breakfast, or MEAL_PHOTO with no slot at
            // all.
            slot == "breakfast" || m == "MEAL_PHOTO" && slot.isEmpty() -> ChartBar(8, 0)
            slot == "lunch" -> ChartBar(13, 0)
            slot == "dinner" -> ChartBar(19, 0)
            kind == "reading" || kind == "learn" -> ChartBar(10, 0)
            m.let { it == "REP" || it == "HOLD" } -> ChartBar(17, 0)
            m == "JAPANESE" -> ChartBar(20, 0)
            m == "CODE" -> ChartBar(15, 0)
            m == "PERMISSIVE" -> ChartBar(18, 30)
            m == "DATA" || kind == "expenses_today" || kind == "expense_log" -> ChartBar(21, 0)
            else -> when {
                quest.stat.equals("people", ignoreCase = true) -> ChartBar(16, 0)
                quest.stat.equals("financial", ignoreCase = true) -> ChartBar(21, 0)
                else -> ChartBar(11, 0)
            }
        }
    }

    /**
     * Locale.US keeps the day key in ASCII digits. isArmedForToday compares it as a plain string.
     */
    private fun todayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /**
     * This always uses today's date in the device time zone. A time already passed gives a past
     * instant, never tomorrow.
     */
    private fun toTodayMillis(eta: ChartBar): Long {
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = eta.hour; c[Calendar.MINUTE] = eta.minute
        c[Calendar.SECOND] = 0; c[Calendar.MILLISECOND] = 0
        return c.timeInMillis
    }

    /**
     * Arms one clock alarm per scheduled quest in [quests]. Idempotent per day.
     *
     * - Past, done, completed, and missed tasks skipped
     * - Slot-filtering: find time → default → step 15m
     *
     * @return how many alarms were armed (0 = already armed today)
     */
    suspend fun scheduleAlarms(ctx: Context, quests: List<SystemQuest>): Int {
        if (quests.isEmpty()) return 0
        // Serialize callers; re-check under the lock so a second call does nothing.
        mutex.lock()
        try {
        // This re-check happens while holding the lock, so a second caller that was waiting
        // returns 0.
        if (isArmedForToday(ctx)) return 0
        // Reserve the day up front.
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DAY, todayDate()).apply()
        cancelAlarms(ctx)       // drop any prior set

        @Suppress("UNCHECKED_CAST") val today = withContext(Dispatchers.IO, ScheduleFetcher(ctx, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<Pair<String, ChartBar>>)
        val pending = quests.filter {
            // Status is compared case-insensitively. Any other status, including unknown ones,
            // counts as pending.
            when (it.status.lowercase()) { "done", "completed", "missed" -> false; else -> true }
        }
        val armedIds = mutableSetOf<Int>()
        val now = System.currentTimeMillis()
        val armedJson = JSONArray()
        // Resolve every slot first, then arm them with a short pause between each.
        val toArm = ArrayList<Triple<String, Int, Int>>()
        for (q in pending) {
            val preferred = findPreferredTime(q, today) ?: defaultTimeFor(q)
            // A task whose preferred time has already passed is skipped before any spreading, so
            // it never moves to a later free slot.
            if (toTodayMillis(preferred) <= now) continue   // preferred time already past — skip
            var m = preferred.hour * 60 + preferred.minute
            var slot = preferred
            // armedIds holds minutes of the day, not quest ids. Each collision moves the slot 15
            // minutes later. Example: three tasks preferring 08:00 land at 08:00, 08:15 and 08:30.
            while (m in armedIds) { // spread slots apart
                slot = if (slot.minute + STEP_MIN >= 60) {
                    ChartBar(slot.hour + 1, slot.minute + STEP_MIN - 60)
                } else {
                    ChartBar(slot.hour, slot.minute + STEP_MIN)
                }
                if (slot.hour >= 23) break
                m = slot.hour * 60 + slot.minute
            }
            // The minute is reserved even when the task is dropped below, so later tasks still
            // step around it.
            armedIds += m                   // always reserve, so the next task can't land on the same minute
            if (slot.hour >= 23) continue   // 23:00 or later — drop it
            val at = toTodayMillis(slot)
            if (at <= now) continue         // already past — don't arm
            toArm += Triple("Sage · " + q.title.take(40), slot.hour, slot.minute)
            armedJson.put(JSONObject().apply {
                put("id", q.id); put("title", q.title)
                put("message", q.description.take(180))
                put("at", at)                                  // absolute fire time
            })
        }
        toArm.forEachIndexed { i, (label, h, min) ->
            if (i > 0) delay(1200)   // pause between arms
            setClockAlarm(ctx, label, h, min)
        }

        // The saved list holds only tasks queued for arming, with absolute "at" times that
        // describeAlarms compares against now.
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_ARMED, armedJson.toString()).putString(KEY_DAY, todayDate()).apply()
        Log.d("QuestAlarm", "Set ${toArm.size} clock alarm(s) for ${todayDate()}")
        return toArm.size
        } finally { mutex.unlock() }
    }
}
