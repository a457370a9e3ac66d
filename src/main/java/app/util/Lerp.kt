package app.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Intrinsics

/**
 * Small shared helpers the screens and requests call as app.util.Lerp (app.util.Lerp is the same class): text
 * joins, the request URL of a backend path, easing and angle arithmetic, hash mixing, and the size of a
 * Canvas draw scope.
 */
object Lerp {
    /** The builder's text with [value] and [suffix] appended. */
    @JvmStatic
    fun buildString(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The builder's text with [value] and [suffix] appended. */
    @JvmStatic
    fun appendSuffixed(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** "count<separator>total", e.g. "3 of 12". */
    @JvmStatic
    fun formatCount(count: Int, total: Int, separator: String): String = "$count$separator$total"

    /** "value<separator>target", e.g. "40 of 60". */
    @JvmStatic
    fun join(value: Int, target: Int, separator: String): String = "$value$separator$target"

    /** "index<separator>count", e.g. "2/5". */
    @JvmStatic
    fun formatRatio(index: Int, count: Int, separator: String): String = "$index$separator$count"

    /** The base URL, the path and the query value one after another. */
    @JvmStatic
    fun joinUrl(baseUrl: String, path: String, value: String): String = baseUrl + path + value

    /** Points the request at [path] under [baseUrl]. */
    @JvmStatic
    fun setUrl(baseUrl: String, path: String, request: http.HttpRequest) {
        request.url(baseUrl + path)
    }

    /** Points the request at [path] under [baseUrl]. */
    @JvmStatic
    fun setUrl(baseUrl: String, path: String, request: okhttp3.Request.Builder) {
        request.url(baseUrl + path)
    }

    /** Points the request at [path] under [baseUrl]. */
    @JvmStatic
    fun setUrl(baseUrl: String, path: String, request: Y7.u_2) {
        request.i(baseUrl + path)
    }

    /** t × factor × scale + offset, e.g. an angle t × 2π − π/2 for a fraction t of a turn. */
    @JvmStatic
    fun mulAdd(t: Double, factor: Int, scale: Double, offset: Double): Double = t * factor * scale + offset

    /** The smoothstep ease t²(b − a·t) with a = 2, b = 3 at the callers; [tSquared] is t². */
    @JvmStatic
    fun lerp(t: Float, a: Float, b: Float, tSquared: Float): Float = tSquared * (b - a * t)

    /** One step of a data class hash: result × multiplier + the value's hash (0 for null). */
    @JvmStatic
    fun mixHash(value: Any?, result: Int, multiplier: Int): Int = result * multiplier + (value?.hashCode() ?: 0)

    /** The height of the Canvas draw scope, after the receiver check of the Canvas lambda. */
    @JvmStatic
    fun checkedHeight(scope: DrawScope, name: String): Float {
        Intrinsics.checkNotNullParameter(scope, name)
        return scope.size.height
    }

    /** A point of a wave line: [wave] (a sine, -1..1) times [amplitude] times [ramp] (0..1, the fade-in at the line's start), around [center]. */
    @JvmStatic
    fun waveY(wave: Float, amplitude: Float, ramp: Float, center: Float): Float = wave * amplitude * ramp + center

    /** A size [width] wide and as high as the draw scope, packed as a long. */
    @JvmStatic
    fun sizeFor(scope: DrawScope, width: Float): Long {
        val size = Size(width, scope.size.height)
        // Size packs width into the high and height into the low 32 bits
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
