@file:Suppress("unused")

package app.strings

/** Joining label parts in order, and a toString-style tail. */
object StringConcat {
    @JvmStatic fun concat(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
    @JvmStatic fun join(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    /** builder + value + suffix, as a String. */
    @JvmStatic fun finish(sb: StringBuilder, value: Any?, suffix: String): String = sb.append(value).append(suffix).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Int, suffix: String): String = sb.append(value).append(suffix).toString()
}
