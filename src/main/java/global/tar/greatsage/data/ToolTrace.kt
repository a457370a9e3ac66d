/*
 * Builds a flat ToolTrace from one JSON activity object, where the kind string decides which
 * fields matter. Any missing key falls back to an empty string, empty list, zero, false or a start
 * of 1.
 */
package global.tar.greatsage.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Activity from a tool use, parsed from a JSON object.
 */
data class ToolTrace(
    val kind: String,
    val cmd: String = "",
    val out: String = "",
    val code: Int? = null,
    val path: String = "",
    val start: Int = 1,
    val lines: List<String> = emptyList(),   // read
    val more: Boolean = false,
    val pattern: String = "",
    val hits: List<String> = emptyList(),
    val total: Int = 0,
    val diff: List<Pair<Char, String>> = emptyList(), // diff: (marker, text)
    val add: Int = 0,
    val del: Int = 0,
    val items: List<String> = emptyList(),
) {
    companion object {
        /**
         * Returns the key's primitive content, or an empty string when the key is absent or JSON
         * null.
         */
        private fun JsonObject.str(key: String): String =
            this[key]?.jsonPrimitive?.contentOrNull.orEmpty()
        /**
         * Keeps only the non-null entries of an array, so ["a", null, "b"] gives [a, b]; a missing
         * key gives an empty list.
         */
        private fun JsonObject.strs(key: String): List<String> =
            this[key]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()

        /** Parse one activity object; null if "kind" is missing or null. */
        fun parse(o: JsonObject): ToolTrace? {
            // Objects without a kind string are rejected, so callers must handle null.
            val kind = o["kind"]?.jsonPrimitive?.contentOrNull ?: return null
            // For a diff, each row in lines needs at least two entries: the first character of
            // entry one is the marker (a space if it is empty or null) and entry two is the text.
            // So ["+", "x"] gives ('+', "x"), and shorter rows are dropped.
            return ToolTrace(
                kind = kind,
                cmd = o.str("cmd"),
                out = o.str("out"),
                code = o["code"]?.jsonPrimitive?.intOrNull,
                path = o.str("path"),
                start = o["start"]?.jsonPrimitive?.intOrNull ?: 1,
                // "lines" holds the read window for read and the diff rows for diff — parse per kind.
                lines = if (kind == "read") o.strs("lines") else emptyList(),
                more = o["more"]?.jsonPrimitive?.booleanOrNull ?: false,
                pattern = o.str("pattern"),
                hits = o.strs("hits"),
                total = o["total"]?.jsonPrimitive?.intOrNull ?: 0,
                diff = if (kind == "diff") o["lines"]?.jsonArray?.mapNotNull { row ->
                    val r = row.jsonArray; if (r.size < 2) null
                    else (r[0].jsonPrimitive.contentOrNull?.firstOrNull() ?: ' ') to (r[1].jsonPrimitive.contentOrNull ?: "")
                } ?: emptyList() else emptyList(),
                add = o["add"]?.jsonPrimitive?.intOrNull ?: 0,
                del = o["del"]?.jsonPrimitive?.intOrNull ?: 0,
                items = o.strs("items"),
            )
        }
    }
}
