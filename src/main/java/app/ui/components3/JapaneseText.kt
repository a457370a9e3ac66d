/*
 * Draws a Japanese line with its reading, and shows the reading only when LocalShowReading is
 * true. If the reading can be lined up with the text's kanji runs, each kanji run gets its own
 * reading above it in a FlowRow. Otherwise the whole reading sits on its own line above the text.
 * isKanji and isKana drive both the run split and the regex that lines the runs up.
 * japaneseLineCompiled takes raw longs, an int alignment and a default mask, and calls
 * JapaneseLine with LocalShowReading set to true.
 */
package app.ui.components3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts.body as ReadingFontFamily

val LocalShowReading = compositionLocalOf { false }

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun JapaneseLine(
    text: String,
    reading: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    readingFontSize: TextUnit,
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = 4,
    fontFamily: FontFamily,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color,
    readingColor: Color,
) {
    // Defaults to false, so readings stay hidden unless an enclosing provider sets it.
    val showReading = LocalShowReading.current
    // Aligns the reading with the kanji runs of the text; null when it cannot be aligned
    val segments = remember(text, reading) {
        // Alignment is tried only when there is a kanji to annotate and a reading to split.
        // Otherwise segments is null and the Column path below is used.
        if (text.any { isKanji(it) } && !reading.isBlank()) {
            // Split the text into runs of kanji and non-kanji characters
            val runs = ArrayList<Pair<String, Boolean>>()
            // Consecutive characters of the same kind merge, e.g. 食べ物 gives 食 (kanji), べ, 物
            // (kanji).
            for (ch in text) {
                val kanji = isKanji(ch)
                if (runs.isNotEmpty() && runs.last().second == kanji) {
                    runs[runs.size - 1] = Pair("${runs.last().first}$ch", kanji)
                } else {
                    runs.add(Pair(ch.toString(), kanji))
                }
            }
            // Kanji runs become lazy groups, kana must match the reading, anything else is optional
            val pattern = StringBuilder("^\\s*")
            // For 食べ物 this builds ^\s*(.+?)べ\s*(.+?)\s*$, so the reading たべもの yields the groups た
            // and もの.
            for ((run, kanji) in runs) {
                if (kanji) {
                    pattern.append("(.+?)")
                    continue
                }
                for (ch in run) {
                    if (isKana(ch)) {
                        // Katakana ァ..ヶ is shifted down by 0x60 to its hiragana form, e.g. カ
                        // becomes か, which matches how the reading is normalized.
                        val hiragana = if (ch in '\u30a1'..'\u30f6') ch - 0x60 else ch
                        pattern.append(Regex.escape(hiragana.toString()))
                    } else {
                        // Punctuation and other non-kana characters may be missing from the
                        // reading without breaking the match.
                        pattern.append("(?:")
                        pattern.append(Regex.escape(ch.toString()))
                        pattern.append(")?")
                    }
                    pattern.append("\\s*")
                }
            }
            val regex = Regex(pattern.append("\\s*\$").toString())
            // Katakana in the reading is compared as hiragana
            val normalized = reading.map { if (it in '\u30a1'..'\u30f6') it - 0x60 else it }.joinToString("")
            val match = regex.matchEntire(normalized)
            // Each group must be pure kana once trimmed. A group that swallowed punctuation or
            // kanji from the reading rejects the alignment and falls back to the plain layout.
            if (match != null &&
                (1 until match.groupValues.size).all { i -> match.groupValues[i].trim().all { isKana(it) } }
            ) {
                // Groups are numbered in the same order as the kanji runs appeared in the pattern,
                // so the counter walks them in step.
                var group = 1
                runs.map { (base, kanji) ->
                    if (kanji) {
                        RubyAnnotation(base, match.groupValues[group++].trim())
                    } else {
                        RubyAnnotation(base, null)
                    }
                }
            } else {
                null
            }
        } else {
            null
        }
    }
    // Any alignment other than Start, End included, centres the Column.
    val alignment = if (textAlign == TextAlign.Start) Alignment.Start else Alignment.CenterHorizontally
    if (segments != null) {
        // When the line is aligned but readings are hidden, a single Text keeps maxLines, which
        // the FlowRow path does not apply.
        if (!showReading) {
            Text(
                text,
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                textAlign = textAlign,
                maxLines = maxLines,
            )
            return
        }
        // E.g. fontSize 24 and readingFontSize 12 give max(11.04, 9.6) = 11.04 sp; fontSize 16 and
        // readingFontSize 14 give max(7.36, 11.2) = 11.2 sp.
        val rubyFontSize = (fontSize.value * 0.46f).coerceAtLeast(readingFontSize.value * 0.8f).sp
        FlowRow(
            modifier = modifier,
            horizontalArrangement = if (textAlign == TextAlign.Start) Arrangement.Start else Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // There is one Column per run: kanji runs show their ruby above the base, and other
            // runs show only the base.
            segments.forEach { segment ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (segment.ruby != null) Text(segment.ruby, fontSize = rubyFontSize, color = readingColor)
                    Text(
                        segment.base,
                        color = color,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        fontFamily = fontFamily,
                    )
                }
            }
        }
        return
    }
    // The reading line is skipped when it just repeats the text, e.g. a kana-only line.
    val showReadingLine = showReading && !reading.isBlank() && reading != text
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = alignment,
    ) {
        if (showReadingLine) {
            // The unaligned reading uses the light ReadingFontFamily, unlike the ruby, which sets
            // no font family.
            Text(
                reading,
                color = readingColor,
                fontSize = readingFontSize,
                fontWeight = FontWeight.Light,
                fontFamily = ReadingFontFamily,
                textAlign = textAlign,
            )
        }
        Text(
            text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign,
            maxLines = maxLines,
        )
    }
}

/**
 * [JapaneseLine] as its compiled Java callers call it (KaiwaLineContent): the sizes and colours as the raw
 * longs of their TextUnit / Color, the alignment as TextAlign's int, then the composer, the two changed
 * words and the default mask (bit 2: no modifier, bit 6: no maxLines, bit 8: no fontWeight). Their version
 * draws every segment's reading over it (its FlowRow content, JapaneseLineContent, reads no local), so
 * the reading is shown here: nothing in the app provides [LocalShowReading].
 */
@JvmName("JapaneseLine")
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun japaneseLineCompiled(
    text: String, reading: String, modifier: Modifier?, fontSize: Long, readingFontSize: Long, textAlign: Int,
    maxLines: Int, fontFamily: FontFamily, fontWeight: FontWeight?, color: Long, readingColor: Long,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // E.g. defaults 68 (4 + 64) takes Modifier and maxLines 4 while keeping the passed fontWeight.
    // A null modifier or fontWeight also falls back to its default.
    val body: @Composable () -> Unit = {
        androidx.compose.runtime.CompositionLocalProvider(LocalShowReading provides true) { JapaneseLine(
            text, reading,
            modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            fontSize = compat.compose.textUnit(fontSize),
            readingFontSize = compat.compose.textUnit(readingFontSize),
            textAlign = compat.compose.kt.TextAlignment(textAlign),
            maxLines = if (defaults and 64 != 0) 4 else maxLines,
            fontFamily = fontFamily,
            fontWeight = if (defaults and 256 != 0 || fontWeight == null) FontWeight.Normal else fontWeight,
            color = compat.compose.color(color),
            readingColor = compat.compose.color(readingColor),
        ) }
    }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
}

// Hiragana, katakana and the prolonged sound mark
fun isKana(c: Char): Boolean =
    c in '\u3041'..'\u3096' || c in '\u30a1'..'\u30fa' || c == '\u30fc'

// CJK ideographs (incl. extension A) and the iteration/abbreviation marks
fun isKanji(c: Char): Boolean =
    c in '\u4e00'..'\u9fff' || c in '\u3400'..'\u4dbf' || c == '\u3005' || c == '\u3006' ||
        c == '\u30f6'
