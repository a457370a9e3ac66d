package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * A missing key and JSON null both give null; arrays or objects throw.
 */
private fun JsonElement?.str(): String? =
    if (this == null || this is JsonNull) null else jsonPrimitive.content

/**
 * Non-integer content also gives null.
 */
private fun JsonElement?.int(): Int? =
    if (this == null || this is JsonNull) null else jsonPrimitive.intOrNull
