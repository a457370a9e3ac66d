package app.ui.screens3

import app.island.getJsonDouble
import app.island.getJsonObjectList
import app.ui.components3.jsonString
import kotlinx.serialization.json.JsonObject

/**
 * Lost from the first commit; written from its caller, the engine room's server and box cards (ScreenLambda4): the
 * readers of the status JSON (a missing object or key reads null, or an empty list) and the uptime line. Each reader
 * hands on to the app's JSON readers (app.island.FlowBodyJson, app.ui.components3.JsonFields).
 */
object EngineRoomParts {
    @JvmStatic fun dbl(json: JsonObject?, key: String): Double? = json?.let { getJsonDouble(it, key) }

    @JvmStatic fun str(json: JsonObject?, key: String): String? = json?.let { jsonString(it, key) }

    @JvmStatic fun obj(json: JsonObject?, key: String): JsonObject? = json?.get(key) as? JsonObject

    @JvmStatic fun arr(json: JsonObject?, key: String): List<JsonObject> = json?.let { getJsonObjectList(it, key) } ?: emptyList()

    /** An uptime in seconds as its two largest units: "3d 4h", "5h 12m", "7m"; unknown reads "—". */
    @JvmStatic
    fun fmtUptime(seconds: Double?): String {
        if (seconds == null) return "\u2014"
        val total = seconds.toLong()
        val days = total / 86_400
        val hours = total % 86_400 / 3_600
        val minutes = total % 3_600 / 60
        return when {
            days > 0 -> "${days}d ${hours}h"
            hours > 0 -> "${hours}h ${minutes}m"
            else -> "${minutes}m"
        }
    }
}
