package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

private const val PAGE_SIZE = 20

// Null-safe accessors for primitive JSON values; missing or JSON null yields null.
private fun JsonElement?.str(): String? = if (this == null || this is JsonNull) null else this.jsonPrimitive.content
/**
 * Numeric text such as "12.5" still parses. Non-numeric content yields null instead of throwing.
 */
private fun JsonElement?.dbl(): Double? = if (this == null || this is JsonNull) null else this.jsonPrimitive.doubleOrNull
/**
 * intOrNull yields null for "3.0" or for values outside the Int range.
 */
private fun JsonElement?.int_(): Int? = if (this == null || this is JsonNull) null else this.jsonPrimitive.intOrNull
