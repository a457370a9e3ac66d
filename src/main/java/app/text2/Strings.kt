@file:Suppress("unused")

package app.text2

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui5.TextComposable
import androidx.compose.runtime.Updater

/**
 * String helpers of the app (labels, counts, URLs, the tails of data-class toString) and the node
 * set-up step of the inline layouts.
 */
object Strings {

    /** Sets [policy] and [locals] on the node the composer is at (Updater.set: only when changed). */
    @JvmStatic
    fun <T, P, L> setUpNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer {
        val updater = Updater<T>(composer)
        updater.set(policy, setPolicy)
        updater.set(locals, setLocals)
        return composer
    }

    /** The empty-closing toString tail used by sealed "Empty{Active}" style names. */
    @JvmStatic fun appendString(sb: StringBuilder, value: String?, closing: Char): String = sb.append(value).append(closing).toString()

    /** Appends value, label, second value and the next field's label to a toString builder. */
    @JvmStatic
    fun appendAll(value: Any?, label: String, second: Any?, nextLabel: String, sb: StringBuilder): StringBuilder =
        sb.append(value).append(label).append(second).append(nextLabel)

    // ---- joining in order ----

    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val sb = StringBuilder()
        for (p in parts) sb.append(p)
        return sb.toString()
    }

    @JvmStatic fun concat2(a: Any?, b: Any?): String = concat(a, b)
    @JvmStatic fun concat3(a: Any?, b: Any?, c: Any?): String = concat(a, b, c)
    @JvmStatic fun concat4(a: Any?, b: Any?, c: Any?, d: Any?): String = concat(a, b, c, d)
    @JvmStatic fun concatParts(a: Any?, b: Any?, c: Any?): String = concat(a, b, c)
    @JvmStatic fun join(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun join3(a: Any?, b: Any?, c: Any?): String = concat(a, b, c)
    @JvmStatic fun joinAll(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun joinWith(a: Any?, b: Any?): String = concat(a, b)
    @JvmStatic fun append(a: Any?, b: Any?): String = concat(a, b)
    @JvmStatic fun appendWord(value: Any?, word: String): String = concat(value, word)
    @JvmStatic fun withSuffix(value: Any?, suffix: String): String = concat(value, suffix)
    @JvmStatic fun withPrefix(prefix: String, value: Any?): String = concat(prefix, value)
    /** The number after its prefix, for the callers that hand the number first ("Day " + i, "D" + n). */
    @JvmStatic fun withPrefix(value: Int, prefix: String): String = prefix + value

    // ---- prefix + value ----

    @JvmStatic fun prefixed(value: Int, prefix: String): String = prefix + value
    @JvmStatic fun prefixValue(value: Any?, prefix: String): String = prefix + value
    @JvmStatic fun prefixCount(count: Int, prefix: String): String = prefix + count
    @JvmStatic fun prefixNumber(number: Int, prefix: String): String = prefix + number
    @JvmStatic fun withSign(value: Int, sign: String): String = sign + value
    @JvmStatic fun countLabel(count: Int, prefix: String): String = prefix + count
    @JvmStatic fun concatCount(count: Int, mark: String): String = mark + count
    @JvmStatic fun indexedKey(index: Int, prefix: String): String = prefix + index
    @JvmStatic fun key(id: Any?, prefix: String): String = prefix + id
    @JvmStatic fun withSeparator(value: Any?, separator: String): String = separator + value

    // ---- prefix + value + suffix ----

    @JvmStatic fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun formatCount(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun formatSkipped(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun surround(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun plural(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun wrapNumber(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun wrapCount(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun decorate(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun countLabel(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
    @JvmStatic fun wrap(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

    /** first + separator + second + suffix, e.g. "3 of 7 held". */
    @JvmStatic fun countLabel(separator: String, first: Int, second: Int, suffix: String): String = concat(first, separator, second, suffix)

    /** prefix + first + separator + second, e.g. "a:3:1" or "Saving 2 of 9". */
    @JvmStatic fun key(prefix: String, first: Any?, second: Any?, separator: String): String = concat(prefix, first, separator, second)
    @JvmStatic fun concatPair(prefix: String, first: Any?, second: Any?, separator: String): String = concat(prefix, first, separator, second)
    @JvmStatic fun formatSaving(prefix: String, first: Any?, second: Any?, separator: String): String = concat(prefix, first, separator, second)

    // ---- builders ----

    @JvmStatic fun builderOf(first: Any?, second: Any?): StringBuilder = StringBuilder().append(first).append(second)
    @JvmStatic fun startBuilder(first: Any?, second: Any?): StringBuilder = StringBuilder().append(first).append(second)
    @JvmStatic fun appendPath(base: Any?, path: Any?): StringBuilder = StringBuilder().append(base).append(path)
    @JvmStatic fun concatBuilder(first: Any?, second: Any?): StringBuilder = StringBuilder().append(first).append(second)
    @JvmStatic fun start(first: Any?, second: Any?, third: Any?): StringBuilder = StringBuilder().append(first).append(second).append(third)
    @JvmStatic fun quoteWith(open: String, value: Any?, close: String): StringBuilder = StringBuilder().append(open).append(value).append(close)

    /** builder + value + closing, as the text of an attribution line. */
    @JvmStatic fun buildAttribution(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()

    /** [path] under [baseUrl], with one slash between them. */
    @JvmStatic fun resolve(baseUrl: String, path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')

    @JvmStatic fun isBlank(value: CharSequence): Boolean = value.isBlank()
    @JvmStatic fun take(count: Int, value: String): String = value.take(count)

    /** A line of text (Material 3 Text), as the version labels of the update section draw it. */
    @Composable
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = TextComposable.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
    )

    // ---- logging: tag last ----

    @JvmStatic fun w(message: String, detail: String?, tag: String): Int = Log.w(tag, message + detail)
    @JvmStatic fun warn(message: String, detail: String?, tag: String): Int = Log.w(tag, message + detail)
    @JvmStatic fun logWarning(message: String, detail: String?, tag: String): Int = Log.w(tag, message + detail)
    @JvmStatic fun logError(message: String, detail: String?, tag: String): Int = Log.e(tag, message + detail)

    // ---- pixel grids: (index % columns) * step + start and (index / columns) * step + start ----

    @JvmStatic fun spread(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun spacedX(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun gridX(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun cycle(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun spanOf(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun stepOffset(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun pick(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun cellOffset(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun gridOffset(index: Int, columns: Int, step: Int, start: Int): Int = (index % columns) * step + start
    @JvmStatic fun gridY(index: Int, columns: Int, step: Int, start: Int): Int = (index / columns) * step + start
    @JvmStatic fun spacedY(index: Int, columns: Int, step: Int, start: Int): Int = (index / columns) * step + start
    @JvmStatic fun scaledOffset(index: Int, columns: Int, step: Int, start: Int): Int = (index / columns) * step + start
    @JvmStatic fun rowHalfWidth(index: Int, columns: Int, step: Int, start: Int): Int = (index / columns) * step + start
    @JvmStatic fun rowOffset(index: Int, columns: Int, step: Int, start: Int): Int = (index / columns) * step + start

    // ---- data-class toString tails: builder + last value + closing, as a String ----
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBoolean(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBoolean(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBoolean(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBoolean(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBoolean(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBoolean(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBoolean(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBooleanAndEnd(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBooleanAndEnd(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBooleanAndEnd(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBooleanAndEnd(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBooleanAndEnd(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBooleanAndEnd(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendBooleanAndEnd(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClose(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClose(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClose(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClose(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClose(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClose(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClose(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendEnd(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendFlag(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendFlag(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendFlag(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendFlag(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendFlag(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendFlag(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendFlag(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLast(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLast(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLast(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLast(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLast(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLast(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLast(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendNullable(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendNullable(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendNullable(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendNullable(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendNullable(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendNullable(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendNullable(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendString(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendString(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendString(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendString(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendString(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendString(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendString(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendTail(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendTail(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendTail(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendTail(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendTail(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendTail(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendTail(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendText(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendText(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendText(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendText(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendText(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendText(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendText(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun build(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun build(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun build(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun build(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun build(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun build(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun build(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWith(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWithFlag(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWithFlag(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWithFlag(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWithFlag(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWithFlag(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWithFlag(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun closeWithFlag(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithBoolean(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithBoolean(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithBoolean(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithBoolean(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithBoolean(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithBoolean(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithBoolean(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithString(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithString(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithString(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithString(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithString(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithString(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun endWithString(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finish(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBoolean(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBoolean(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBoolean(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBoolean(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBoolean(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBoolean(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBoolean(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBuilder(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBuilder(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBuilder(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBuilder(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBuilder(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBuilder(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishBuilder(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishString(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishString(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishString(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishString(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishString(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishString(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishString(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishToString(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishToString(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishToString(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishToString(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishToString(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishToString(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishToString(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWith(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWith(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWith(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWith(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWith(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWith(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWith(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWithBoolean(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWithBoolean(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWithBoolean(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWithBoolean(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWithBoolean(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWithBoolean(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun finishWithBoolean(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun n(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun n(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun n(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun n(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun n(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun n(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun n(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun wrap(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun wrap(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun wrap(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun wrap(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun wrap(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun wrap(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun wrap(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAll(sb: StringBuilder, value: Any?, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAll(sb: StringBuilder, value: Int, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAll(sb: StringBuilder, value: Long, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAll(sb: StringBuilder, value: Float, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAll(sb: StringBuilder, value: Double, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAll(sb: StringBuilder, value: Boolean, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAll(sb: StringBuilder, value: Char, closing: String): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(value: Any?, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(value: Int, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(value: Long, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(value: Float, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(value: Double, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(value: Boolean, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndBuild(value: Char, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLong(value: Any?, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLong(value: Int, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLong(value: Long, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLong(value: Float, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLong(value: Double, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLong(value: Boolean, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendLong(value: Char, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndFinish(value: Any?, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndFinish(value: Int, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndFinish(value: Long, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndFinish(value: Float, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndFinish(value: Double, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndFinish(value: Boolean, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()
    @JvmStatic fun appendAndFinish(value: Char, closing: String, sb: StringBuilder): String = sb.append(value).append(closing).toString()

    // ---- a layout node just created or reused: set its measure policy and composition locals ----
    @JvmStatic fun <T, P, L> boxNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> composeLayout(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> constructWithPolicy(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> constructorWithPolicy(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> createBoxNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> initBoxNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> initNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> layout(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> layoutBox(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> layoutNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> prepareBox(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> setUpBoxNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> startNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> styled(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> updateColumnNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> updateNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
    @JvmStatic fun <T, P, L> updateRowNode(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer = setUpNode(composer, policy, setPolicy, locals, setLocals)
}
