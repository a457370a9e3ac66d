package app.ui.components3

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

// Field readers of the tool cards' JSON payloads, beside jsonDouble / jsonObjectList of
// ToolCards.kt: a missing key, an object or array under the key, or a JSON null reads as absent.

/** The text under [key]; a number or boolean gives its literal text. */
fun jsonString(c: JsonObject, key: String): String? = (c[key] as? JsonPrimitive)?.contentOrNull

@JvmName("jsonStringOf")
fun JsonObject.jsonString(key: String): String? = jsonString(this, key)

/** True only for a true under [key] (also sent quoted); anything else, or nothing, is false. */
fun jsonBoolean(c: JsonObject, key: String): Boolean = (c[key] as? JsonPrimitive)?.booleanOrNull ?: false
