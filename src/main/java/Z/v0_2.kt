@file:Suppress("unused", "ClassName")

package Z

import android.util.Log
import androidx.compose.runtime.Composer
import app.text2.Strings

/**
 * Stand-in holder (short name of a merged class): node set-up, label strings and toString tails,
 * a logging step, and b: a staggered loop length (app.ui.components3.staggeredDuration).
 */
object v0_2 {

    /** A loop length staggered by index (app.ui.components3.staggeredDuration: base + step per place in a cycle). */
    @JvmStatic fun b(index: Int, cycle: Int, step: Int, base: Int): Int =
        app.ui.components3.staggeredDuration(index, cycle, step, base)

    @JvmStatic
    fun <T, P, L> d(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer =
        Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)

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
