/*
 * Holds 29 numbered one-argument callbacks plus a fallback in one function object: the fixed id
 * picks a branch of invoke, and each branch casts the untyped argument to the type it needs.
 * Callers must pass the type their id expects.
 */
package app.reader

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.anim.MarkerPoint as Landmark
import app.anim.PoseUtils
import app.animation.TallyItem
import app.animation.lootLabel
import app.format.formatAmount
import app.json.DeferredDescriptor
import app.json.JsonElementDescriptor
import app.json.output.appendQuoted
import app.meetings.MeetingAction
import app.mobility.allVisible
import app.mobility.midpoint
import app.theme.compose.ThemeColors
import app.ui.screens3.ActionDispatcher
import app.ui.screens3.ScreenDisposer
import app.util.padded
import app.util.rightEdge
import global.tar.greatsage.data.ChestLoot
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.min

/**
 * Numbered single-argument callbacks; [id] selects which one runs.
 */
class LambdaDispatcher(private val id: Int) : (Any?) -> Any? {

    /**
     * Casts are unchecked, so a wrong argument type throws ClassCastException, though a wrong list
     * element type fails only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> Unit
        1 -> with(arg as DrawScope) {
            drawLine(ThemeColors.divider, Offset(0f, 0f), rightEdge(this, 0f), 1.dp.toPx())
        }
        2 -> (arg as Map.Entry<*, *>).key
        3 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
            // Assignment is not an expression, so Unit is returned explicitly.
            Unit
        }
        4 -> (arg as MatchResult).value
        5 -> "$" + formatAmount(arg as Double)
        6 -> {
            // Yields the wrapped base context, or null when the context is not a ContextWrapper.
            val wrapper = (arg as Context) as? ContextWrapper
            wrapper?.baseContext
        }
        // Fade-in then fade-out durations in milliseconds, 200 and 120; branch 8 is slower at 380
        // and 260.
        7 -> ContentTransform(fadeIn(tween(200)), fadeOut(tween(120)))
        8 -> ContentTransform(fadeIn(tween(380)), fadeOut(tween(260)))
        // take(1) returns an empty string for empty input, while branch 21 uses first() and throws
        // on it.
        9 -> (arg as String).take(1).uppercase()
        10 -> {
            val a = arg as JSONObject
            val text = a.optString("text")
            // optString gives an empty string for a missing key and the text null for JSON null,
            // so {"who":null} yields who = null.
            val who = a.optString("who").takeUnless { it.isBlank() || it == "null" }
            val due = a.optString("due").takeUnless { it.isBlank() || it == "null" }
            val done = a.optBoolean("done")
            val taskId = a.opt("taskId")?.toString()?.takeUnless { it == "null" }
            MeetingAction(text, who, due, done, taskId)
        }
        11 -> (arg as String).take(1).uppercase()
        12 -> {
            val f = arg as List<Landmark>
            // && stops at the first failed test, so angles are computed only when both points are
            // visible.
            allVisible(f, 23, 24) &&
                PoseUtils.angleAt(midpoint(f, 11, 12), midpoint(f, 23, 24), midpoint(f, 25, 26)) < 95f &&
                PoseUtils.angleAt(midpoint(f, 23, 24), midpoint(f, 25, 26), midpoint(f, 27, 28)) > 145f
        }
        13 -> {
            val f = arg as List<Landmark>
            allVisible(f, 23, 24, 25, 26) &&
                PoseUtils.angleAt(midpoint(f, 23, 24), midpoint(f, 25, 26), midpoint(f, 27, 28)) < 95f &&
                midpoint(f, 23, 24).y > midpoint(f, 25, 26).y - 0.06f
        }
        14 -> {
            val f = arg as List<Landmark>
            allVisible(f, 15, 16, 11, 12) &&
                f[15].y < f[0].y &&
                f[16].y < f[0].y &&
                PoseUtils.angleAt(f[11], f[13], f[15]) > 140f &&
                PoseUtils.angleAt(f[12], f[14], f[16]) > 140f
        }
        15 -> {
            val f = arg as List<Landmark>
            allVisible(f, 11, 12, 23, 24) &&
                abs((f[11].x + f[12].x) / 2f - (f[23].x + f[24].x) / 2f) > 0.07f &&
                (f[15].y < f[11].y || f[16].y < f[12].y)
        }
        16 -> {
            val f = arg as List<Landmark>
            allVisible(f, 25, 26, 23, 24) &&
                min(PoseUtils.angleAt(f[23], f[25], f[27]), PoseUtils.angleAt(f[24], f[26], f[28])) < 115f &&
                abs(f[25].y - f[26].y) > 0.08f
        }
        17 -> {
            val f = arg as List<Landmark>
            allVisible(f, 23, 24) &&
                PoseUtils.angleAt(midpoint(f, 23, 24), midpoint(f, 25, 26), midpoint(f, 27, 28)) < 70f &&
                midpoint(f, 11, 12).y > midpoint(f, 23, 24).y - 0.08f
        }
        18 -> with(arg as DrawScope) {
            val color = Color.White.copy(alpha = 0.35f)
            val strokeWidth = 1.4.dp.toPx()
            // Dashes are 8 dp long with 6 dp gaps, outlining the whole draw area.
            val dash = PathEffect.dashPathEffect(floatArrayOf(8.dp.toPx(), 6.dp.toPx()))
            val stroke = Stroke(width = strokeWidth, pathEffect = dash)
            val radius = 14.dp.toPx()
            drawRoundRect(color = color, cornerRadius = CornerRadius(radius, radius), style = stroke)
        }
        19 -> ScreenDisposer(2)
        20 -> Unit
        21 -> (arg as String).first().uppercase()
        22 -> padded(2, arg as Int)
        23 -> padded(2, arg as Int)
        24 -> with(arg as ClassSerialDescriptorBuilder) {
            // Element indices follow this registration order, so reordering lines changes them.
            element("JsonPrimitive", DeferredDescriptor(JsonElementDescriptor(4)))
            element("JsonNull", DeferredDescriptor(JsonElementDescriptor(0)))
            element("JsonLiteral", DeferredDescriptor(JsonElementDescriptor(1)))
            element("JsonObject", DeferredDescriptor(JsonElementDescriptor(2)))
            element("JsonArray", DeferredDescriptor(JsonElementDescriptor(3)))
        }
        25 -> {
            val (key, value) = arg as Map.Entry<String, JsonElement>
            // Key written through appendQuoted, then a colon, then the value's string form, with
            // no spaces.
            buildString {
                appendQuoted(this, key)
                append(':')
                append(value)
            }
        }
        26 -> {
            val m = arg as MatchResult
            val name = m.groupValues[1].trim()
            // toInt throws NumberFormatException on non-numeric text.
            val first = m.groupValues[2].toInt()
            val second = m.groupValues[3].toInt()
            // A second count below 1 becomes 1, e.g. 0 gives 1.
            TallyItem(name, first, if (second >= 1) second else 1)
        }
        27 -> (arg as DrawScope).drawRect(Color.White)
        28 -> lootLabel(arg as ChestLoot)
        else -> {
            val scope = arg as ContentDrawScope
            // Half the height as radius fully rounds the ends; any id outside 0 to 28 lands here.
            val radius = scope.size.height / 2
            scope.drawRoundRect(Color.White, cornerRadius = CornerRadius(radius, radius))
            // Drawn after the background so content appears on top.
            scope.drawContent()
        }
    }
}
