package app.dashboard

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/*
 * Used by QuestsLoadJob, which counts the board's daily quests from /system/state and the quest reading beside them
 * (SystemViewModel.parseQuest): what a raw quest object says of its horizon and penalty.
 */

/** The quest's horizon is daily: its own "horizon", else its verify_params' one, defaulting to daily as parseQuest does. */
internal fun JsonObject.isDailyHorizon(): Boolean {
    val params = runCatching { this["verify_params"]?.jsonObject }.getOrNull()
    val horizon = this["horizon"]?.jsonPrimitive?.contentOrNull
        ?: params?.get("horizon")?.jsonPrimitive?.contentOrNull ?: "daily"
    return horizon == "daily"
}

/** The quest's penalty flag ("is_penalty", or "isPenalty"); false when the object carries neither, as parseQuest reads it. */
internal fun JsonObject.isPenalty(): Boolean? =
    this["is_penalty"]?.jsonPrimitive?.booleanOrNull ?: this["isPenalty"]?.jsonPrimitive?.booleanOrNull ?: false
