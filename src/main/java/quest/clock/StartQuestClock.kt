/*
 * Starts an away block for a quest. It asks MastStore.awayFree for the chosen minutes, using the
 * trimmed note as the label, and parses the JSON reply into an AwayInfo. If that fails, it reports
 * an error. On success, it saves the block per quest in the "blocks" preferences, refreshes the
 * widget, publishes a SessionSummary and passes the AwayInfo to MastGuard.startAway.
 * StartQuestClock wraps the same call as a suspend lambda.
 */
package quest.clock

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MastStore
import global.tar.greatsage.data.SystemQuest
import app.widget.WidgetIntents
import app.widget.MultiWidget
import app.overlay.MastGuard
import app.mast.AwayInfo
import org.json.JSONObject
import java.time.Instant

suspend fun startQuestClock(
    ctx: Context,
    stage: SystemQuest,
    minutesStage: MutableIntState,
    thingStage: MutableState<String>,
    busyStage: MutableState<Boolean>,
    errorStage: MutableState<String?>,
    sessionStage: MutableState<SessionSummary?>
) { val quest = stage
    // Any exception from awayFree or from the cast leaves result null.
    val result = runCatching {
        MastStore.awayFree(
            ctx, "other", minutesStage.intValue, dnd = true, calls = true, alarms = true,
            label = thingStage.value.trim()
        ) as JSONObject
    }.getOrNull()
    // Missing keys, an unparsable timestamp or a null result all end here as away == null.
    val away = runCatching {
        AwayInfo(
            result!!.getLong("questId"),
            Instant.parse(result.getString("startedAt")).toEpochMilli(),
            Instant.parse(result.getString("until")).toEpochMilli(),
            "other", true, true, true, true,
            thingStage.value.trim()
        )
    }.getOrNull()
    // The busy flag clears on both the failure path and the success path.
    busyStage.value = false
    if (away == null) {
        // A reply that exists but could not be used gets MastStore.why's text; no reply at all
        // gets the connection message.
        errorStage.value = result?.let { MastStore.why(it, "Could not start the clock.") }
            ?: "No connection to Sage."
        return@startQuestClock
    }
    // The session field is the negated questId, so a questId of 42 is stored as -42.
    val outcome = SessionSummary(
        minutes = minutesStage.intValue,
        oneThing = thingStage.value.trim(),
        until = away.until,
        session = -away.questId
    )
    // Store the running block for this quest
    run {
        val prefs = ctx.getSharedPreferences("blocks", Context.MODE_PRIVATE)
        // Each key is suffixed with the quest id, for example until_7 for quest 7; apply writes in
        // the background.
        prefs.edit()
            .putLong("until_" + quest.id, outcome.until)
            .putInt("min_" + quest.id, outcome.minutes)
            .putString("task_" + quest.id, outcome.oneThing)
            .putLong("session_" + quest.id, outcome.session)
            .apply()
        WidgetIntents.launchRefresh(ctx, MultiWidget(1))
    }
    sessionStage.value = outcome
    MastGuard.startAway(ctx, away)
}

/**
 * The launched block of [startQuestClock] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class StartQuestClock(
    private val ctx: Context,
    private val stage: SystemQuest,
    private val minutesStage: MutableIntState,
    private val thingStage: MutableState<String>,
    private val busyStage: MutableState<Boolean>,
    private val errorStage: MutableState<String?>,
    private val sessionStage: MutableState<SessionSummary?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; startQuestClock runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        startQuestClock(ctx, stage, minutesStage, thingStage, busyStage, errorStage, sessionStage)
    }
}
