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

// The markdown text's pieces, lost from the first commit; written from their callers (here the
// value local whose default IconProvider's kind 6 gives: nothing).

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
 * A fenced code block of the markdown text (lost from the first commit, written from its restart
 * in ComposeLambdaSwitch): a header naming its language (when the fence gave one) over the code in
 * the palette's monospace font and plain code colour, on the block background inside its border.
 * With [wrap] long lines wrap; otherwise the code keeps its lines and scrolls sideways.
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
 * bits 1 to 4 of [defaults] leave those at their defaults. The int and the flag after them belong to the
 * first commit's fuller markdown view (lost); the plain form shows the whole text either way.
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

