package global.tar.greatsage.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import global.tar.greatsage.data.SystemQuest
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sage reminder alarms for pending daily quests.
 *
 * Each pending daily quest is matched by keyword to an event in the fetched
 * schedule; keyword heuristics in [slotFor] are the fallback when nothing matches.
 *
 * Safety:
 *  - Every re-arm cancels the previously armed set first.
 *  - Quests already done/completed/missed are skipped.
 *  - A fingerprint (today's date + pending quest ids + schedule) makes repeated
 *    calls a no-op when nothing changed.
 *  - Exact-alarm permission is checked at runtime; degrades to inexact if denied.
 */
object QuestAlarmManager {

    private const val TAG = "QuestAlarm"
    private const val PREFS = "sage_quest_alarms"
    private const val KEY_ARMED = "armed"
    private const val KEY_SIG = "armed_sig"
    const val ACTION = "global.tar.greatsage.QUEST_ALARM"
    data class Slot(val hour: Int, val minute: Int)

    /**
     * Keyword → slot mapping for daily quests, applied against the schedule events.
     * Returns null if no event matches (fallback heuristics take over).
     */
    fun scheduleSlot(quest: SystemQuest, events: List<Pair<String, Slot>>): Slot? {
        if (events.isEmpty()) return null
        val method = quest.verifyMethod.uppercase()
        // Meal slots take priority.
        val foodKeys: List<String> = when (quest.mealSlot?.lowercase() ?: "") {
            "breakfast" -> listOf("breakfast")
            "lunch" -> listOf("lunch")
            "dinner" -> listOf("dinner")
            else -> when {
                quest.kind?.lowercase() == "reading" -> listOf("reading")
                quest.kind?.lowercase() == "learn" -> listOf("learn", "course", "study", "deep work")
                quest.kind?.lowercase() == "bible" -> listOf("bible", "word", "devotion", "pray")
                method == "REP" || method == "HOLD" -> listOf("workout", "training", "gym")
                method == "JAPANESE" -> listOf("japanese")
                method == "CODE" -> listOf("deep work", "code", "work")
                else -> emptyList()
            }
        }
        // First event whose title contains a key, in key order.
        for (k in foodKeys) {
            // contains is case-sensitive and every key is lowercase. The first key with any
            // matching event wins, even if a later key matches an earlier event.
            val hit = events.firstOrNull { it.first.contains(k) }
            if (hit != null) return hit.second
        }
        return null
    }

    /**
     * Fallback slots for daily quests — used when the schedule has no matching event.
     */
    fun slotFor(quest: SystemQuest): Slot {
        val method = quest.verifyMethod.uppercase()
        val kind = quest.kind?.lowercase() ?: ""
        val mealSlot = quest.mealSlot?.lowercase()
        return when {
            // A meal-photo quest with no meal slot falls back to breakfast.
            mealSlot == "breakfast" || (method == "MEAL_PHOTO" && mealSlot.isNullOrEmpty()) -> Slot(8, 0)
            mealSlot == "lunch" -> Slot(13, 0)
            mealSlot == "dinner" -> Slot(19, 0)
            kind == "reading" || kind == "learn" -> Slot(10, 0)
            method == "REP" || method == "HOLD" -> Slot(17, 0)
            method == "JAPANESE" -> Slot(20, 0)
            method == "CODE" -> Slot(15, 0)
            method == "PERMISSIVE" -> Slot(18, 30)
            // A reading or learn quest whose method is also DATA already matched the line above.
            method == "DATA" || kind == "expenses_today" || kind == "expense_log" -> Slot(21, 0)
            quest.stat.equals("people", true) -> Slot(16, 0)
            quest.stat.equals("financial", true) -> Slot(21, 0)
            else -> Slot(11, 0)
        }
    }

    /**
     * Arm reminders for [quests] (daily, pending). Suspends while the schedule is
     * fetched on the IO dispatcher. Safe to call repeatedly — re-arms only when the
     * quest set, date, or schedule changed.
     */
    suspend fun sync(context: Context, quests: List<SystemQuest>) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val canExact = am.canScheduleExactAlarms()
        if (!canExact) Log.w(TAG, "Exact alarm permission not granted — arming inexact")

        val schedule = withContext(Dispatchers.IO) { fetchScheduleForAlarms(context) }

        // Only pending quests get a reminder.
        val pending = quests.filter { it.status.lowercase() !in listOf("done", "completed", "missed") }

        // Cheap signature so the same inputs don't re-arm.
        val today = java.util.Calendar.getInstance().let {
            "%04d-%02d-%02d".format(it.get(java.util.Calendar.YEAR), it.get(java.util.Calendar.MONTH), it.get(java.util.Calendar.DAY_OF_MONTH))
        }
        val qSig = pending.map { it.id }.sorted().joinToString(",")
        // Sorting by title keeps fetch order from changing the signature.
        val cSig = schedule.sortedBy { it.first }.joinToString(",") { "${it.first}@${it.second.hour}:${it.second.minute}" }
        val sig = "$today|$qSig|$cSig"
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Exact-alarm permission is not part of the signature, so a change in it alone does not
        // re-arm.
        if (prefs.getString(KEY_SIG, null) == sig) {
            Log.d(TAG, "Alarms unchanged — skipping re-arm")
            return
        }

        // Every stored alarm is cancelled, so quests no longer pending lose their reminder.
        cancelArmed(context)
        val used = HashSet<Int>()
        val now = System.currentTimeMillis()
        val captured = JSONArray()
        // Each armed reminder is also set as a native clock alarm via the AlarmClock intent.
        val clockAlarms = ArrayList<Triple<String, Int, Int>>() // label, hour, minute

        for (q in pending) {
            // Schedule-matched slot first; fallback if no event matched.
            var slot = scheduleSlot(q, schedule) ?: slotFor(q)
            // If the slot has already passed today, move to the next 15-min block.
            if (atMillis(slot) <= now) slot = nextQuarterHour(now)
            // Dedupe — nudge a quest to the next free 15-min block.
            var sk = slot.hour * 60 + slot.minute
            while (sk in used) {
                val ns = Slot(slot.hour, slot.minute + 15)
                // Carries minute overflow into the hour: 10:45 plus 15 gives 11:00, not 10:60.
                slot = ns.copy(hour = ns.hour + if (ns.minute >= 60) 1 else 0, minute = ns.minute % 60)
                // Nudging stops at 23:00; such a quest is then dropped by the check below, not
                // armed.
                if (slot.hour >= 23) break
                sk = slot.hour * 60 + slot.minute
            }
            used += sk
            if (slot.hour >= 23) continue

            val whenMs = atMillis(slot)
            // Also catches slots from nextQuarterHour that wrapped past midnight.
            if (whenMs <= now) continue  // already passed today
            arm(context, am, q, whenMs, canExact)
            clockAlarms += Triple("Sage · ${q.title.take(40)}", slot.hour, slot.minute)
            captured.put(JSONObject().apply {
                put("id", q.id); put("title", q.title); put("message", q.description.take(180)); put("at", whenMs)
            })
        }
        // Written only after arming; restore and armedSummary read this list.
        prefs.edit().putString(KEY_ARMED, captured.toString()).putString(KEY_SIG, sig).apply()
        Log.d(TAG, "Armed ${captured.length()} quest alarm(s)")

        // Native clock alarms, one per armed reminder, spaced out with a delay
        // between consecutive AlarmClock intents.
        for ((i, c) in clockAlarms.withIndex()) {
            // Consecutive clock intents are sent 1200 ms apart.
            if (i > 0) delay(1200)
            setClockAlarm(context, c.first, c.second, c.third)
        }
    }

    /** Count of armed reminders still in the future + the earliest upcoming one. */
    fun armedSummary(context: Context): String {
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ARMED, "[]") ?: "[]"
        val arr = runCatching { JSONArray(raw) }.getOrNull() ?: JSONArray()
        val now = System.currentTimeMillis()
        var count = 0
        var next = Long.MAX_VALUE
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            // A missing "at" reads as 0, so the entry counts as past.
            val at = o.optLong("at", 0)
            if (at > now) { count++; if (at < next) next = at }
        }
        if (count == 0) return "NO REMINDERS ARMED · RE-ARMS 00:20"
        val c = java.util.Calendar.getInstance().apply { timeInMillis = next }
        return "%d REMINDER%s ARMED · NEXT %02d:%02d".format(count, if (count == 1) "" else "S", c.get(java.util.Calendar.HOUR_OF_DAY), c.get(java.util.Calendar.MINUTE))
    }

    /** Re-arm every stored reminder that is still in the future. */
    fun restore(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val canExact = am.canScheduleExactAlarms()
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ARMED, "[]") ?: "[]"
        // Unparsable stored data means nothing is restored.
        val arr = runCatching { JSONArray(raw) }.getOrNull() ?: return
        val now = System.currentTimeMillis()
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            val at = o.optLong("at", 0)
            if (at <= now) continue
            // arm reads only id, title and description, so the other constructor values do not
            // affect the alarm.
            val q = SystemQuest(o.optLong("id"), "", o.optString("title"),
                o.optString("message"), 1, "PROOF", "pending", 0, false)
            arm(context, am, q, at, canExact)
        }
    }

    private fun atMillis(slot: Slot): Long {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, slot.hour); c.set(Calendar.MINUTE, slot.minute)
        c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /**
     * Next 15-minute clock block at least 10 min away, as a [Slot]. Used for quests
     * whose preferred slot already passed.
     */
    private fun nextQuarterHour(now: Long): Slot {
        val c = Calendar.getInstance()
        c.timeInMillis = now + 10 * 60 * 1000L
        // A result of 60 rolls the lenient Calendar into the next hour. Now 10:47 becomes 10:57,
        // so 60, so 11:00. Now 10:52 becomes 11:02, so 11:15.
        val aligned = ((c.get(Calendar.MINUTE) / 15) + 1) * 15
        c.set(Calendar.MINUTE, aligned)
        c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
        // Near midnight the block lands on the next day, e.g. 23:55 gives 00:15. atMillis reads
        // that as today, so it counts as already passed.
        return Slot(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
    }

    /**
     * Reminder that needs no exact-alarm permission: it creates an alarm in the
     * system Clock app via the standard AlarmClock intent at [hour]:[minute].
     * Returns false if starting the activity failed.
     */
    fun setClockAlarm(context: Context, label: String, hour: Int, minute: Int): Boolean {
        return try {
            val intent = android.content.Intent(android.provider.AlarmClock.ACTION_SET_ALARM).apply {
                putExtra(android.provider.AlarmClock.EXTRA_HOUR, hour)
                putExtra(android.provider.AlarmClock.EXTRA_MINUTES, minute)
                putExtra(android.provider.AlarmClock.EXTRA_MESSAGE, label)
                putExtra(android.provider.AlarmClock.EXTRA_SKIP_UI, true)
                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            Log.w(TAG, "clock alarm failed: ${e.message}")
            false
        }
    }

    private fun arm(context: Context, am: AlarmManager, q: SystemQuest, whenMs: Long, canExact: Boolean) {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = ACTION
            putExtra("quest_id", q.id)
            putExtra("quest_title", q.title)
            putExtra("quest_message", q.description.take(180))
        }
        val pi = PendingIntent.getBroadcast(context, requestCode(q.id), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Without exact permission the system may deliver the alarm late.
        if (canExact) am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, whenMs, pi)
        else am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, whenMs, pi)
    }

    private fun cancelArmed(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val raw = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ARMED, "[]") ?: "[]"
        val arr = runCatching { JSONArray(raw) }.getOrNull() ?: JSONArray()
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            val id = o.optLong("id")
            val intent = Intent(context, AlarmReceiver::class.java).apply { action = ACTION }
            // The lookup matches on action, component and request code; extras play no part.
            // FLAG_NO_CREATE returns null when nothing with that code is live, so nothing is
            // cancelled.
            val pi = PendingIntent.getBroadcast(context, requestCode(id), intent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
            if (pi != null) { am.cancel(pi); pi.cancel() }
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ARMED, "[]").apply()
    }

    /**
     * Ids that differ by a multiple of 50000 share a request code, and so one PendingIntent; the
     * later arm replaces the earlier. Id 123 gives 94123, and so does id 50123.
     */
    private fun requestCode(questId: Long): Int = (94000 + (questId % 50000)).toInt()
}
