package app.ui.components3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Used by the meetings screen's summary and notes: a short markdown text shown as styled text, in
 * its plainest working form. Headings ("#" lines) and **bold** spans are set bold, "- " and "* "
 * list items get a bullet, and everything else is shown as written, in [color] at [fontSize] and
 * [lineHeight].
 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
) {
    val styled = remember(text) { markdownToAnnotated(text) }
    Text(styled, modifier, color = color, fontSize = fontSize, lineHeight = lineHeight)
}

private fun markdownToAnnotated(text: String): AnnotatedString = buildAnnotatedString {
    val bold = SpanStyle(fontWeight = FontWeight.Bold)
    text.lines().forEachIndexed { index, raw ->
        if (index > 0) append('\n')
        val line = raw.trimEnd()
        val heading = line.trimStart().takeWhile { it == '#' }.length
        when {
            heading > 0 -> {
                pushStyle(bold)
                append(line.trimStart().drop(heading).trim())
                pop()
            }
            line.trimStart().startsWith("- ") || line.trimStart().startsWith("* ") -> {
                append("\u2022 ")
                appendInline(line.trimStart().drop(2), bold)
            }
            else -> appendInline(line, bold)
        }
    }
}

// "**" pairs switch bold on and off; an unpaired "**" is shown as written.
private fun AnnotatedString.Builder.appendInline(line: String, bold: SpanStyle) {
    var rest = line
    while (true) {
        val start = rest.indexOf("**")
        val end = if (start >= 0) rest.indexOf("**", start + 2) else -1
        if (start < 0 || end < 0) {
            append(rest)
            return
        }
        append(rest.substring(0, start))
        pushStyle(bold)
        append(rest.substring(start + 2, end))
        pop()
        rest = rest.substring(end + 2)
    }
}
