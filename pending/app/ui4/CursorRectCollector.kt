/*
 * Works out the box of the caret at the end of the current range and asks layoutInput to reveal
 * it, so the caret scrolls into view.
 */
package app.ui4

import app.editor.ChannelFlushHandle
import app.editor.OffsetMap
import app.math.DragRect
import app.text.TextRanges
import app.view.LayoutInput
import kotlinx.coroutines.CoroutineScope

class CursorRectCollector(
    private val layoutInput: LayoutInput,
    private val layoutResult: ChannelFlushHandle,
    private val artStyle: ArtStyle,
    private val headingBlock: HeadingBlock,
    private val offsetMap: OffsetMap
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val delegate = artStyle.delegate
        val layout = headingBlock.layout
        // The range's end offset is mapped through offsetMap before it indexes into the laid-out
        // text.
        val cursorOffset = offsetMap.mapOffset(TextRanges.end(layoutResult.range))
        val rect = when {
            cursorOffset < layout.input.text.value.length -> layout.boxAt(cursorOffset)
            // Reached only for empty text, where there is no character box, so a box one unit wide
            // and as tall as the default text is used; an offset at or past the end, e.g. 3 in
            // "abc", falls to the last character's box at index 2.
            cursorOffset == 0 -> {
                val size = defaultTextSize(delegate.style, delegate.density, delegate.fontResolver)
                // The low 32 bits of the packed size hold the height.
                DragRect(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
            }
            else -> layout.boxAt(cursorOffset - 1)
        }
        layoutInput.reveal(rect)
    }
}
