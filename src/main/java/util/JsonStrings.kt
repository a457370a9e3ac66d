package util

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The text of a JSON value read from an object: null when the key is absent, the value is JSON
 * null or it is not a primitive; a number or boolean gives its literal text.
 */
fun JsonElement?.stringOrNull(): String? = (this as? JsonPrimitive)?.contentOrNull
