package app.json.output

import kotlinx.serialization.json.JsonPrimitive

/**
 * Used by app.reader.LambdaDispatcher, which writes a JSON object's entries as key:value: appends
 * [value] as a quoted JSON string, escaped by kotlinx.serialization's own string printing.
 */
fun appendQuoted(builder: StringBuilder, value: String) {
    builder.append(JsonPrimitive(value).toString())
}
