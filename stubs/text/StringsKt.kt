// Stands in for kotlin.text.StringsKt (replace with ignoreCase left at its default, false) under the short
// name text.StringsKt.
package text

object StringsKt {
    @JvmStatic
    fun replace(value: String, oldValue: String, newValue: String): String = value.replace(oldValue, newValue)
}
