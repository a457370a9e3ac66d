package com.google.mediapipe.tasks.components.containers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.math.sin

/**
 * Steps that many of the app's files share (it has nothing to do with MediaPipe but the name):
 * wave and interpolation math for the pixel scenes, the width left in a canvas, the last steps of
 * building an HTTP client or request, string building, and a composition step.
 */
object a_2 {

    /** A point on a sine wave: sin(angle) * amplitude + base, e.g. the y of a point on a circle. */
    @JvmStatic
    fun a(angle: Double, amplitude: Double, base: Double): Double = sin(angle) * amplitude + base

    /** sin(x * frequency) * amplitude + base. */
    @JvmStatic
    fun b(x: Double, frequency: Double, amplitude: Double, base: Double): Double =
        sin(x * frequency) * amplitude + base

    /** (a - b) * t + base; with base = b this is the linear step from b towards a by t. */
    @JvmStatic
    fun z(a: Double, b: Double, t: Double, base: Double): Double = (a - b) * t + base

    /** The canvas width less [inset], e.g. the right edge of a shape inset by a stroke. */
    @JvmStatic
    fun c(scope: DrawScope, inset: Float): Float = scope.size.width - inset

    /** Sets the client's read timeout and builds it. */
    @JvmStatic
    fun e(builder: OkHttpClient.Builder, timeout: Long, unit: TimeUnit, sameBuilder: OkHttpClient.Builder): OkHttpClient {
        builder.readTimeout(timeout, unit)
        return sameBuilder.build()
    }

    /** Gives the request the method and a body of [mediaType] made from [content], and builds it. */
    @JvmStatic
    fun f(mediaType: String, bodies: RequestBody.Companion, content: String, builder: Request.Builder, method: String): Request {
        val body = with(bodies) { content.toRequestBody(mediaType.toMediaType()) }
        return builder.method(method, body).build()
    }

    /** Sets the header [name] to [prefix] followed by [value], e.g. "Bearer " and a token. */
    @JvmStatic
    fun t(prefix: String, value: String?, builder: Request.Builder, name: String) {
        builder.header(name, prefix + value)
    }

    /** Adds [amount] to the state's value. */
    @JvmStatic
    fun s(state: MutableIntState, amount: Int) {
        state.intValue = state.intValue + amount
    }

    @JvmStatic
    fun w(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    @JvmStatic
    fun p(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    /** [prefix] followed by the first [count] of [args] formatted by [format]. */
    @JvmStatic
    fun r(args: Array<Any?>, count: Int, format: String, prefix: String): String =
        prefix + String.format(format, *args.copyOf(count))

    /** The string under [key], after checking the string read before it. */
    @JvmStatic
    fun n(previous: String?, previousExpression: String, json: org.json.JSONObject, key: String, expression: String): String {
        Intrinsics.checkNotNullExpressionValue(previous, previousExpression)
        val value = json.optString(key)
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return value
    }

    /** The element's number, or null when it is no number. */
    @JvmStatic
    fun j(element: JsonElement): Double? = element.jsonPrimitive.doubleOrNull

    /** Opens a replace group with [key] and tells whether [value] changed since the last composition. */
    @JvmStatic
    fun y(composer: Composer, key: Int, value: Any?): Boolean {
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }
}
