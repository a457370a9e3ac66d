/*
 * Asks MastStore to start an away session and parses the JSON reply into an AwayInfo. It then
 * clears the busy flag. On failure it sets an error message; on success it calls onStarted and
 * hands the info to MastGuard.startAway. The class wraps this function as a suspend lambda over a
 * CoroutineScope.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.mast.AwayInfo
import app.overlay.MastGuard
import global.tar.greatsage.data.MastStore
import java.time.Instant
import org.json.JSONObject

private suspend fun startQuestCoroutine(
    context: Context,
    activity: String,
    away: Int,
    allow: Boolean,
    blockIn: Boolean,
    blockOut: Boolean,
    left: String?,
    onStarted: () -> Unit,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    val r: JSONObject = MastStore.awayFree(context, activity, away, allow, blockIn, blockOut, left)
    // A missing key or a timestamp that is not an ISO-8601 instant makes the whole parse null, and
    // that counts as a failed start. If the reply has no activity, the requested one is used.
    val info = runCatching {
        AwayInfo(
            r.getLong("questId"),
            Instant.parse(r.getString("startedAt")).toEpochMilli(),
            Instant.parse(r.getString("until")).toEpochMilli(),
            r.optString("activity", activity),
            true,
            allow,
            blockIn,
            blockOut,
            left,
        )
    }.getOrNull()

    // Busy is cleared on both outcomes, before the error is set or the callback runs.
    busy.value = false
    if (info == null) {
        error.value = MastStore.why(r, "Could not start the clock.")
    } else {
        onStarted()
        MastGuard.startAway(context, info)
    }
}

/**
 * The launched block of [startQuestCoroutine] as LaunchHandler constructs it: the form's values (the note may be
 * null), the callback, the two states, then the (unused, always null) continuation of the compiled lambda form.
 */
class StartQuestCoroutine(
    private val context: Context,
    private val activity: String,
    private val away: Int,
    private val allow: Boolean,
    private val blockIn: Boolean,
    private val blockOut: Boolean,
    private val left: String?,
    private val onStarted: () -> Unit,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so the work runs in whichever coroutine invokes this lambda.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        startQuestCoroutine(context, activity, away, allow, blockIn, blockOut, left, onStarted, busy, error)
    }
}
