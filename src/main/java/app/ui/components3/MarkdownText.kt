package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.withLink

// The markdown text's pieces, used by their callers (here the value local whose default IconProvider's kind 6
// gives: nothing.

/** The value handed to the markdown text below; nothing provided means none. */
@JvmField
val localValue: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

/**
 * The markdown colours and code font below; the code room provides its theme's palette, and
 * nothing provided means none.
 */
@JvmField
val LocalMarkdownPalette: ProvidableCompositionLocal<MdPalette?> = compositionLocalOf { null }

/**
 * A fenced code block of the markdown text (used by its restart in ComposeLambdaSwitch): a header
 * naming its language (when the fence gave one) over the code in the palette's monospace font and
 * plain code colour, on the block background inside its border. With [wrap] long lines wrap;
 * otherwise the code keeps its lines and scrolls sideways.
 */
@androidx.compose.runtime.Composable
fun CodeBlockView(block: CodeBlock, wrap: Boolean, palette: MdPalette) {
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
    androidx.compose.foundation.layout.Column(
        Modifier.fillMaxWidth()
            .clip(shape)
            .background(Color(palette.blockBg.toULong()))
            .border(1.dp, Color(palette.blockBorder.toULong()), shape),
    ) {
        val language = block.language
        if (!language.isNullOrBlank()) {
            androidx.compose.material3.Text(
                language,
                color = Color(palette.blockHeader.toULong()),
                fontFamily = palette.mono,
                fontSize = 12.sp,
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp),
            )
        }
        val code = Modifier.padding(12.dp)
        androidx.compose.material3.Text(
            block.code,
            color = Color(palette.sPlain.toULong()),
            fontFamily = palette.mono,
            fontSize = 13.sp,
            softWrap = wrap,
            modifier = if (wrap) code else code.horizontalScroll(rememberScrollState()),
        )
    }
}

/**
 * The markdown text in the compiled callers' form (the chat bubble, the in-flight turn card, the voice and
 * meetings slots): text, modifier, font size and line height (packed TextUnits) and colour (packed Color);
 * bits 1 to 4 of [defaults] leave those at their defaults. The int and the flag after them belong to
 * a fuller markdown view; the plain form shows the whole text either way.
 */
fun MarkdownText(
    text: String, modifier: Modifier?, fontSize: Long, lineHeight: Long, color: Long, maxLines: Int, flag: Boolean,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) {
    val body: @androidx.compose.runtime.Composable () -> Unit = {
        MarkdownText(
            text,
            if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 4 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else compat.compose.textUnit(fontSize),
            if (defaults and 8 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else compat.compose.textUnit(lineHeight),
            if (defaults and 16 != 0) Color.Unspecified else compat.compose.color(color),
        )
    }
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
}


// The tool trace's code pieces (used by the read and diff traces of ToolTraceViewKt and ToolTraceContent: a file's colour by its extension (from
// LanguageRegistry), a code palette built on the theme's text colour, and the read window's code coloured by that palette).

/**
 * The colour of a file's name and glyph by its extension (packed Color): the language LanguageRegistry lists under
 * that alias (a name without an extension, such as "Dockerfile", is looked up whole); files of no listed language
 * take the theme's text colour.
 */
fun colorForExtension(path: String): Long {
    val name = path.substringAfterLast('/').lowercase()
    val extension = name.substringAfterLast('.', "").ifEmpty { name }
    return LanguageRegistry.languages[extension]?.color ?: app.theme.ThemeColors.activeScheme.text
}

/** The code palette the traces colour code with: [text] for plain code, the theme's colours for the rest. */
fun codePalette(text: Long): MdPalette {
    val s = app.theme.ThemeColors.activeScheme
    return MdPalette(
        text, s.mutedText, s.primary, text, s.warning, s.info, Color(s.accent.toULong()), s.surfaceVariant,
        s.mutedText, s.mutedText, s.primary, s.border, s.card, s.mutedText, s.border,
        s.mutedText, s.accent, s.primary, s.success, s.warning, Color(0xFFE5C07B).value.toLong(), s.info, s.mutedText, text,
        s.warning, app.theme.AppFonts.mono,
    )
}

private val lineComment = mapOf(
    "py" to "#", "sh" to "#", "bash" to "#", "zsh" to "#", "rb" to "#", "yml" to "#", "yaml" to "#", "toml" to "#",
    "r" to "#", "pl" to "#", "sql" to "--", "lua" to "--", "hs" to "--",
)

private val keywords = setOf(
    "abstract", "and", "as", "async", "await", "break", "case", "catch", "class", "const", "continue", "data", "def",
    "default", "del", "do", "elif", "else", "enum", "export", "extends", "false", "final", "finally", "fn", "for",
    "from", "fun", "func", "function", "if", "impl", "import", "in", "interface", "internal", "is", "lambda", "let",
    "match", "mut", "new", "none", "not", "null", "object", "or", "override", "package", "pass", "private",
    "protected", "pub", "public", "raise", "return", "self", "static", "struct", "super", "switch", "this", "throw",
    "throws", "trait", "true", "try", "type", "use", "val", "var", "void", "when", "where", "while", "with", "yield",
)

/**
 * [code] (a file's text of the given [extension]) as an AnnotatedString coloured by [palette]'s syntax colours:
 * comments, strings, numbers, annotations, keywords, types, function names, operators and punctuation.
 */
fun highlightCode(code: String, extension: String, palette: MdPalette): AnnotatedString {
    val comment = Regex.escape(lineComment[extension.lowercase()] ?: "//")
    // Groups: 1 comment, 2 string, 3 number, 4 annotation, 5 word, 6 operator, 7 punctuation.
    val token = Regex(
        "($comment[^\\n]*|/\\*[\\s\\S]*?(?:\\*/|$))|(\"(?:\\\\.|[^\"\\\\\\n])*\"?|'(?:\\\\.|[^'\\\\\\n])*'?|`[^`]*`?)" +
            "|(\\b\\d[\\w.]*)|(@\\w+)|([A-Za-z_]\\w*)|([+\\-*/%=<>!&|^~?:]+)|([{}()\\[\\];,.])",
    )
    fun c(packed: Long) = SpanStyle(color = Color(packed.toULong()))
    return buildAnnotatedString {
        var at = 0
        for (m in token.findAll(code)) {
            if (m.range.first > at) withStyle(c(palette.sPlain)) { append(code, at, m.range.first) }
            val g = m.groups
            val style = when {
                g[1] != null -> palette.sComment
                g[2] != null -> palette.sString
                g[3] != null -> palette.sNumber
                g[4] != null -> palette.sAnnotation
                g[6] != null -> palette.sOperator
                g[7] != null -> palette.sPunct
                m.value in keywords -> palette.sKeyword
                code.indexOf('(', m.range.last + 1).let { it >= 0 && code.substring(m.range.last + 1, it).isBlank() } -> palette.sFunction
                m.value[0].isUpperCase() -> palette.sType
                else -> palette.sPlain
            }
            withStyle(c(style)) { append(m.value) }
            at = m.range.last + 1
        }
        if (at < code.length) withStyle(c(palette.sPlain)) { append(code, at, code.length) }
    }
}

// The reader's inline markdown (used by the reader's block formatter ProseTextFormatter, which appends a block's
// markdown into a builder with the reader's ink and the text colour and the link styles made from that colour, then
// gives the block a drop cap).

/** The look of the links in the reader's text: the text's [textColor], underlined. */
fun linkStyles(textColor: Long): androidx.compose.ui.text.TextLinkStyles = androidx.compose.ui.text.TextLinkStyles(
    style = SpanStyle(color = Color(textColor.toULong()), textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline),
)

/**
 * Appends [raw] (one block's markdown) to [builder] with its inline marks taken out and applied: "**strong**" bold in
 * [textColor], "*emphasis*" and "_emphasis_" italic, "`code`" in the monospace family in [inkColor] on a faint wash of
 * it, "~~struck~~" struck through, and "[label](url)" a link to url styled by [links]. A mark with no closing pair is
 * kept as written; a backslash keeps the next character as written.
 */
fun appendMarkdown(raw: String, inkColor: Long, textColor: Long, builder: AnnotatedString.Builder, links: androidx.compose.ui.text.TextLinkStyles) {
    val ink = Color(inkColor.toULong())
    var i = 0
    fun closing(mark: String, from: Int): Int = raw.indexOf(mark, from).takeIf { it > from } ?: -1
    while (i < raw.length) {
        val c = raw[i]
        when {
            c == '\\' && i + 1 < raw.length -> { builder.append(raw[i + 1]); i += 2 }
            raw.startsWith("**", i) && closing("**", i + 2) > 0 -> {
                val end = closing("**", i + 2)
                builder.withStyle(SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, color = Color(textColor.toULong()))) {
                    appendMarkdown(raw.substring(i + 2, end), inkColor, textColor, this, links)
                }
                i = end + 2
            }
            raw.startsWith("~~", i) && closing("~~", i + 2) > 0 -> {
                val end = closing("~~", i + 2)
                builder.withStyle(SpanStyle(textDecoration = androidx.compose.ui.text.style.TextDecoration.LineThrough)) {
                    appendMarkdown(raw.substring(i + 2, end), inkColor, textColor, this, links)
                }
                i = end + 2
            }
            (c == '*' || c == '_') && closing(c.toString(), i + 1) > 0 -> {
                val end = closing(c.toString(), i + 1)
                builder.withStyle(SpanStyle(fontStyle = androidx.compose.ui.text.font.FontStyle.Italic)) {
                    appendMarkdown(raw.substring(i + 1, end), inkColor, textColor, this, links)
                }
                i = end + 1
            }
            c == '`' && closing("`", i + 1) > 0 -> {
                val end = closing("`", i + 1)
                builder.withStyle(SpanStyle(fontFamily = app.theme.AppFonts.mono, color = ink, background = ink.copy(alpha = 0.12f))) {
                    append(raw.substring(i + 1, end))
                }
                i = end + 1
            }
            c == '[' -> {
                val close = raw.indexOf("](", i + 1)
                val end = if (close > i) raw.indexOf(')', close + 2) else -1
                if (close > i && end > close + 2) {
                    builder.withLink(androidx.compose.ui.text.LinkAnnotation.Url(raw.substring(close + 2, end), links)) {
                        appendMarkdown(raw.substring(i + 1, close), inkColor, textColor, this, links)
                    }
                    i = end + 1
                } else {
                    builder.append(c); i++
                }
            }
            else -> { builder.append(c); i++ }
        }
    }
}
