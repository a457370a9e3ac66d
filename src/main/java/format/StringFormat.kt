package format

/**
 * String helpers of the compiled string templates: concat joins its parts in order ("null" for a null
 * part), as a template does; compare orders two ints (negative, zero, positive); withSuffix puts a unit
 * text after a number.
 */
object StringFormat {
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }

    @JvmStatic
    fun compare(a: Int, b: Int): Int = a.compareTo(b)

    /** A number followed by its unit text, as a template does ("5 min ago"). */
    @JvmStatic
    fun withSuffix(value: Long, suffix: String): String = concat(value, suffix)
}
