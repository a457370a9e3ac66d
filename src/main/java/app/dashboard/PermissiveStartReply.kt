package app.dashboard

import global.tar.greatsage.data.PermissiveFocus
import global.tar.greatsage.data.PermissiveStart
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The start of permissive session [id] from the reply of /permissive/session/start (SystemViewModel's
 * openPermissiveMission), read as PermissiveSessionStart reads it: missing texts default to "" ("talk"
 * and "Open talk" for the mission), focus only from an object, stages only from an array (null
 * entries skipped), targetMs 300 000 when absent or not a number.
 */
internal fun permissiveStartOf(id: Long, o: JsonObject): PermissiveStart {
    fun s(obj: JsonObject, k: String, d: String) = (obj[k] as? JsonPrimitive)?.contentOrNull ?: d
    val f = o["focus"] as? JsonObject
    return PermissiveStart(
        id, s(o, "opening", ""), s(o, "topicTitle", ""), s(o, "topicSource", ""), s(o, "mission", "talk"),
        s(o, "missionTitle", "Open talk"),
        f?.let { PermissiveFocus(s(it, "key", ""), s(it, "label", ""), s(it, "tip", ""), s(it, "why", "")) },
        (o["stages"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
        s(o, "targetMs", "").toLongOrNull() ?: 300_000L,
    )
}
