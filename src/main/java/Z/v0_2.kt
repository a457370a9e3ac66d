@file:Suppress("unused", "ClassName")

package Z

import android.util.Log

/**
 * Stand-in holder (short name of a merged class): label strings and toString tails, and a logging
 * step.
 */
object v0_2 {

    /** builder + value + suffix, as a String. */
    @JvmStatic fun n(sb: StringBuilder, value: Any?, suffix: String): String = sb.append(value).append(suffix).toString()
    @JvmStatic fun o(sb: StringBuilder, value: Any?, suffix: String): String = sb.append(value).append(suffix).toString()
    @JvmStatic fun o(sb: StringBuilder, value: Boolean, suffix: String): String = sb.append(value).append(suffix).toString()

    /** value + suffix appended to [sb] (the builder comes last), as a String. */
    @JvmStatic fun g(value: Any?, suffix: String, sb: StringBuilder): String = sb.append(value).append(suffix).toString()
    @JvmStatic fun g(value: Long, suffix: String, sb: StringBuilder): String = sb.append(value).append(suffix).toString()

    @JvmStatic fun p(prefix: String, value: Any?, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
    @JvmStatic fun r(prefix: String, value: Any?, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
    @JvmStatic fun q(value: Any?, suffix: String): StringBuilder = StringBuilder().append(value).append(suffix)

    @JvmStatic fun y(value: String?, suffix: String): String = value + suffix
    @JvmStatic fun j(prefix: String, value: Any?): String = prefix + value
    @JvmStatic fun e(value: Int, prefix: String): String = prefix + value
    @JvmStatic fun f(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun k(prefix: String, value: Any?, suffix: String): String = "$prefix$value$suffix"
    @JvmStatic fun l(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"

    /** prefix + first + separator + second, e.g. "TITLE 3 OF 9". */
    @JvmStatic fun i(prefix: String, first: Int, second: Int, separator: String): String = "$prefix$first$separator$second"

    @JvmStatic fun w(message: String, detail: String?, tag: String): Int = Log.w(tag, message + detail)
}
