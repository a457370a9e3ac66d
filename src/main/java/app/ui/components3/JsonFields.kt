package app.ui.components3

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull

// Field readers of the tool cards' JSON payloads, beside jsonDouble / jsonObjectList of
// ToolCards.kt: a missing key, an object or array under the key, or a JSON null reads as absent.

/** The text under [key]; a number or boolean gives its literal text. */
fun jsonString(c: JsonObject, key: String): String? = (c[key] as? JsonPrimitive)?.contentOrNull

@JvmName("jsonStringOf")
fun JsonObject.jsonString(key: String): String? = jsonString(this, key)

/** True only for a true under [key] (also sent quoted); anything else, or nothing, is false. */
fun jsonBoolean(c: JsonObject, key: String): Boolean = (c[key] as? JsonPrimitive)?.booleanOrNull ?: false

/** True only for a true under [key]; the receiver form of [jsonBoolean]. */
@JvmName("jsonBooleanOf")
fun JsonObject.jsonBoolean(key: String): Boolean = jsonBoolean(this, key)

/** The (card, key) form of the cards' yes/no reader: true only for a true under [key]. */
fun getJsonBoolean(c: JsonObject, key: String): Boolean = jsonBoolean(c, key)

// The receiver forms the tool cards call on a card (c.getJsonString(key) ...), beside the
// (card, key) forms of ToolCards.kt.

/** The text under [key], or null; the receiver form of ToolCards' getJsonString. */
@JvmName("getJsonStringOf")
fun JsonObject.getJsonString(key: String): String? = jsonString(this, key)

/** The number under [key], or null when it is missing or not numeric. */
@JvmName("getJsonDoubleOf")
fun JsonObject.getJsonDouble(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull

/** The objects of the array under [key]; a missing or non-array value gives an empty list. */
@JvmName("getJsonObjectListOf")
fun JsonObject.getJsonObjectList(key: String): List<JsonObject> =
    (this[key] as? JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()

/** The objects of the array under [key] (the short name of [getJsonObjectList]). */
fun JsonObject.objectList(key: String): List<JsonObject> = getJsonObjectList(key)

/** The text under [key], or null (the short name of [getJsonString]). */
fun JsonObject.string(key: String): String? = jsonString(this, key)

/** The text under [key], or [fallback] when it is missing or blank. */
fun JsonObject.stringArg(key: String, fallback: String): String =
    jsonString(this, key)?.takeIf { it.isNotBlank() } ?: fallback

// The quest board's and the contact card's readers on any element: an element that is not an
// object reads as an object without the key.

/** The text under [key]; missing or JSON null gives "". */
fun JsonElement?.str(key: String): String = ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull ?: ""

/**
 * The text under [key], or null when it is missing or JSON null: the quest board's reader, whose callers put their
 * own default in its place (a missing horizon is "daily", a missing rank "?"); [str]'s "" would pass for a value there.
 */
fun JsonElement?.strOrNull(key: String): String? = ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.contentOrNull

/** The number under [key], or null when it is missing or not numeric. */
fun JsonElement?.dbl(key: String): Double? = ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.doubleOrNull

/** True only for a true under [key]. */
fun JsonElement?.bool(key: String): Boolean = ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.booleanOrNull ?: false

/** The array under [key]; a missing or non-array value gives an empty array. */
fun JsonElement?.arr(key: String): JsonArray = ((this as? JsonObject)?.get(key) as? JsonArray) ?: JsonArray(emptyList())

/** An array's elements as a plain list. */
class JsonElementList(val content: List<JsonElement>)

/** The array's elements, in order, as [JsonElementList.content]. */
fun JsonArray.contentList(): JsonElementList = JsonElementList(toList())

/** One decimal place, dropped when the value is whole: 7.0 gives "7", 7.25 gives "7.3". */
fun format1(value: Double): String =
    if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString()
    else String.format(java.util.Locale.US, "%.1f", value)

/** An amount with thousands separators and two decimals: 1234.5 gives "1,234.50". */
fun Double.fmtMoney(): String = String.format(java.util.Locale.US, "%,.2f", this)
