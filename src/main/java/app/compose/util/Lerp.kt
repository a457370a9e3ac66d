@file:Suppress("unused")

package app.compose.util

import okhttp3.Request

/** Helpers of the data code: hash steps, toString tails, URLs and labels. */
object Lerp {

    // hashDouble: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashDouble(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashDouble(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashDouble(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashDouble(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashDouble(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashDouble(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // mix: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun mix(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun mix(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun mix(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun mix(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun mix(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun mix(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
    // hashObject: hash step (acc + hash(value)) * multiplier
    @JvmStatic fun hashObject(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
    @JvmStatic fun hashObject(value: Long, acc: Int, multiplier: Int): Int = (acc + java.lang.Long.hashCode(value)) * multiplier
    @JvmStatic fun hashObject(value: Float, acc: Int, multiplier: Int): Int = (acc + java.lang.Float.hashCode(value)) * multiplier
    @JvmStatic fun hashObject(value: Double, acc: Int, multiplier: Int): Int = (acc + java.lang.Double.hashCode(value)) * multiplier
    @JvmStatic fun hashObject(value: Boolean, acc: Int, multiplier: Int): Int = (acc + java.lang.Boolean.hashCode(value)) * multiplier
    @JvmStatic fun hashObject(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic fun appendEnd(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()

    /** Points [builder] at [path] under [baseUrl]. */
    @JvmStatic fun setUrl(baseUrl: String, path: String, builder: Request.Builder): Request.Builder = builder.url(baseUrl + path)

    @JvmStatic fun concat(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    /** first + separator + second, e.g. "3 / 9". */
    @JvmStatic fun formatPair(first: Int, second: Int, separator: String): String = "$first$separator$second"

    /** (t * scale + start) * extent. */
    @JvmStatic fun interpolate(t: Float, scale: Float, start: Float, extent: Float): Float = (t * scale + start) * extent

    /** A span label: [prefix], [start], [separator], [end], then [suffix] ("L", "–", " …", 10, 14 gives "L10–14 …"). */
    @JvmStatic fun range(prefix: String, separator: String, suffix: String, start: Int, end: Int): String = "$prefix$start$separator$end$suffix"
}
