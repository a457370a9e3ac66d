package app.json2

import kotlinx.serialization.json.JsonObject

/**
 * Shared JSON values. Used by ActionDispatcher, whose factory kinds past the listed ones hand out
 * the empty JSON object.
 */
object JsonValues {
    /** The empty JSON object, {}. */
    @JvmField
    val empty: JsonObject = JsonObject(emptyMap())
}
