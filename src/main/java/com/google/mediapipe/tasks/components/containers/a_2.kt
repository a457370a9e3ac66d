@file:Suppress("unused", "ClassName")

package com.google.mediapipe.tasks.components.containers

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.sin

/**
 * Shared helpers of the app (the name is only a holder; nothing here is MediaPipe): the wave and
 * easing arithmetic of the pixel scenes, request building, and small composer and text steps.
 */
object a_2 {

    // ---- scene arithmetic ----

    /** sin(t * frequency) * amplitude + offset. */
    @JvmStatic fun b(t: Double, frequency: Double, amplitude: Double, offset: Double): Double = sin(t * frequency) * amplitude + offset

    /** sin(angle) * radius + center. */
    @JvmStatic fun a(angle: Double, radius: Double, center: Double): Double = sin(angle) * radius + center

    /** (a - b) * t + base: eases [b] toward [a] by [t] when base is b. */
    @JvmStatic fun z(a: Double, b: Double, t: Double, base: Double): Double = (a - b) * t + base

    /** The canvas width less [inset]. */
    @JvmStatic fun c(drawScope: DrawScope, inset: Float): Float = drawScope.size.width - inset

    // ---- HTTP ----

    /** A [method] request whose body is [body] sent as [mediaType]. */
    @JvmStatic
    fun f(mediaType: String, companion: RequestBody.Companion, body: Any, builder: Request.Builder, method: String): Request =
        builder.method(method, with(companion) { body.toString().toRequestBody(mediaType.toMediaType()) }).build()

    /** Sets header [name] to [scheme] + [token]. */
    @JvmStatic
    fun t(scheme: String, token: String?, builder: Request.Builder, name: String): Request.Builder = builder.header(name, scheme + token)

    /** As [f] above, for the app's request builder and body stand-ins (Y7.u_2, Y7.y_2). */
    @JvmStatic
    fun f(mediaType: String, companion: Y7.y_2, body: Any, builder: Y7.u_2, method: String): Request =
        builder.g(method, Y7.y_2.b(body.toString(), a4.f_2.P(mediaType))).b()

    /** As [t] above, for the app's request builder stand-in (Y7.u_2). */
    @JvmStatic
    fun t(scheme: String, token: String?, builder: Y7.u_2, name: String): Y7.u_2 = builder.f(name, scheme + token)

    /** Applies the read timeout and builds the client. */
    @JvmStatic
    fun e(builder: OkHttpClient.Builder, timeout: Long, unit: TimeUnit, target: OkHttpClient.Builder): OkHttpClient {
        builder.readTimeout(timeout, unit)
        return target.build()
    }

    /** As above, for the app's client builder stand-in. */
    @JvmStatic
    fun e(builder: Y7.r_2, timeout: Long, unit: TimeUnit, target: Y7.r_2): Y7.s_2 {
        builder.builder.readTimeout(timeout, unit)
        return Y7.s_2(target)
    }

    /** As above, for the http.HttpClientBuilder stand-in (app.observe.QuestRepository's client). */
    @JvmStatic
    fun e(builder: http.HttpClientBuilder, timeout: Long, unit: TimeUnit, target: http.HttpClientBuilder): Y7.s_2 {
        builder.readTimeout(timeout, unit)
        return Y7.s_2(target)
    }

    // ---- state, composer ----

    /** Adds [step] to the int state. */
    @JvmStatic fun s(state: MutableIntState, step: Int) { state.intValue = state.intValue + step }

    /** Closes the open replace group, opens group [key] and tells whether [value] changed since the last composition. */
    @JvmStatic
    fun y(composer: Composer, key: Int, value: Any?): Boolean {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    /** The Spacer composable, called below in its compiled form (modifier, composer, changed). */
    private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }

    /** A vertical gap of [heightDp] under [modifier], then the current value of [state]. */
    @JvmStatic
    fun <T> k(modifier: Modifier, heightDp: Int, composer: Composer, changed: Int, state: State<T>): T {
        @Suppress("UNCHECKED_CAST")
        (spacer as ComposableLambda).invoke(modifier.height(heightDp.dp), composer, changed)
        return state.value
    }

    /** As above, for a gap given in fractional dp. */
    @JvmStatic
    fun <T> k(modifier: Modifier, heightDp: Float, composer: Composer, changed: Int, state: State<T>): T {
        @Suppress("UNCHECKED_CAST")
        (spacer as ComposableLambda).invoke(modifier.height(heightDp.dp), composer, changed)
        return state.value
    }

    // ---- JSON and text ----

    @JvmStatic fun j(element: JsonElement): Double? = element.jsonPrimitive.doubleOrNull

    /** [value] (already checked non-null by the caller's label), then [json]'s string under [key]. */
    @JvmStatic
    fun n(value: String?, label: String, json: JSONObject, key: String, label2: String): String {
        requireNotNull(value) { "$label must not be null" }
        val result: String = json.optString(key)
        requireNotNull(result) { "$label2 must not be null" }
        return result
    }

    /** [prefix] followed by [format] filled with the first [count] of [args]. */
    @JvmStatic
    fun r(args: Array<Any?>, count: Int, format: String, prefix: String): String =
        prefix + String.format(format, *args.copyOf(count))

    /** Appends value, label, second value and the next label to a toString builder. */
    @JvmStatic
    fun w(sb: StringBuilder, value: Any?, label: String, second: Any?, nextLabel: String): StringBuilder =
        sb.append(value).append(label).append(second).append(nextLabel)

    @JvmStatic fun p(a: String?, b: String?, c: String?, d: String?, e: String?): String = "$a$b$c$d$e"

    /** toString tail: value, label, colour, closing. */
    @JvmStatic
    fun p(sb: StringBuilder, value: Any?, label: String, color: Long, closing: String): String =
        sb.append(value).append(label).append(Color(color.toULong()).toString()).append(closing).toString()

    /** toString tail with the colour already written out (Band: value, label, colour text, closing). */
    @JvmStatic
    fun p(sb: StringBuilder, value: Any?, label: String, colorText: String, closing: String): String =
        sb.append(value).append(label).append(colorText).append(closing).toString()
    // ---- capitalising the first letter (the inlined replaceFirstChar steps of ScreenLambda4's status line) ----

    /** The one-character string at [start] of [s] (the letter to capitalise); [message] is the compiled check's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun l(start: Int, s: String, message: String): String = s.substring(start, start + 1)

    /** Appends [s] upper-cased in [locale] to [builder]; [message] is the compiled check's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun u(s: String, locale: java.util.Locale, message: String, builder: StringBuilder): StringBuilder =
        builder.append(s.uppercase(locale))

    /** Appends [s] from [start] on to [builder] and returns the whole text; [message] is the compiled check's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(s: String, start: Int, message: String, builder: StringBuilder): String =
        builder.append(s.substring(start)).toString()

    /** Ends the layout node the composer has open, then tells whether tracing is on (to end the trace). */
    @JvmStatic
    fun x(composer: Composer): Boolean {
        composer.endNode()
        return androidx.compose.runtime.isTraceInProgress()
    }
}
