@file:JvmMultifileClass
@file:JvmName("FlowBodyKt")
package app.island

import kotlinx.serialization.json.JsonObject

// ClockFaceDrawer reads the island's events through FlowBodyKt: a card field as text or as
// a number, or null when it is missing.

/** The field's text, or null when it is missing, JSON null or not a primitive. */
fun stringOrNull(card: JsonObject, key: String): String? = getJsonString(card, key)

/** The field as a number, or null when it is missing or not numeric. */
fun doubleOrNull(card: JsonObject, key: String): Double? = getJsonDouble(card, key)
