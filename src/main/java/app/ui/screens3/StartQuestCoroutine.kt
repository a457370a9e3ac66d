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
    left: String,
    onStarted: () -> Unit,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    val r: JSONObject = MastStore.awayFree(context, activity, away, allow, blockIn, blockOut, left)
    // Any missing key or unparsable timestamp in the response becomes null here, so a bad reply
    // takes the error path instead of throwing.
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

    // The busy flag is cleared on both outcomes, before either the error or the start callback
    // runs.
    busy.value = false
    if (info == null) {
        error.value = MastStore.why(r, "Could not start the clock.")
    } else {
        onStarted()
        MastGuard.startAway(context, info)
    }
}
