/*
 * Starts an away period for a quest. MastStore.awayStart returns JSON, which is parsed into an
 * AwayInfo. On success the current quest is cleared, MastGuard starts the away period and onAway
 * runs. On failure an error message is set instead. isLoading is cleared in both cases.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.mast.AwayInfo
import app.overlay.MastGuard
import global.tar.greatsage.data.MastStore
import global.tar.greatsage.data.SystemQuest
import java.time.Instant
import org.json.JSONObject

suspend fun questStartHandler(
    ctx: Context,
    quest: SystemQuest,
    focus: String,
    onAway: () -> Unit,
    isLoading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    val res: JSONObject = MastStore.awayStart(ctx, quest.id, focus)
    // A missing key or an unparsable timestamp makes the parse fail, so awayState is null.
    val awayState = runCatching {
        // activity falls back to focus when the JSON lacks it.
        AwayInfo(
            res.getLong("questId"),
            Instant.parse(res.getString("startedAt")).toEpochMilli(),
            Instant.parse(res.getString("until")).toEpochMilli(),
            res.optString("activity", focus),
            false,
            false,
            true,
            true,
            null,
        )
    }.getOrNull()
    isLoading.value = false
    if (awayState == null) { error.value = MastStore.why(res, "Could not start the clock."); return }
    TextRenderer.currentQuest.value = null
    MastGuard.startAway(ctx, awayState)
    onAway()
}
