// Stands in for: app.island.FlowBodyKt's island blocks (islandNumber, islandButton) in their compiled call form
// (packed Color/TextUnit longs, then composer, changed flags and the defaults mask), as the Kotlin files written in
// compiled form call them. Kotlin cannot call a composable with an explicit Composer; each member hands on to the
// block, composed in the given composer; a parameter whose bit is set in defaults takes the block's own default.
package compat.island

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.island.islandButton as block_islandButton
import app.island.islandNumber as block_islandNumber
import compat.compose.textUnit

object IslandCalls {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun islandNumber(text: String, color: Long, fontSize: Long, fontWeight: FontWeight?, composer: Composer, changed: Int, defaults: Int) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        val c = Color(color.toULong())
        val size = textUnit(fontSize)
        val content: @Composable () -> Unit = {
            when {
                given(1) && given(2) && given(3) -> block_islandNumber(text, c, size, fontWeight)
                given(1) && given(2) -> block_islandNumber(text, c, size)
                given(1) && given(3) -> block_islandNumber(text, c, fontWeight = fontWeight)
                given(2) && given(3) -> block_islandNumber(text, fontSize = size, fontWeight = fontWeight)
                given(1) -> block_islandNumber(text, c)
                given(2) -> block_islandNumber(text, fontSize = size)
                given(3) -> block_islandNumber(text, fontWeight = fontWeight)
                else -> block_islandNumber(text)
            }
        }
        // A composable lambda is, once compiled, a function of (Composer, changed).
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun islandButton(label: String, fill: Long, content: Long, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        val fillColor = Color(fill.toULong())
        val contentColor = Color(content.toULong())
        val mod = if (given(3) && modifier != null) modifier else Modifier
        val block: @Composable () -> Unit = {
            when {
                given(1) && given(2) -> block_islandButton(label, fillColor, contentColor, mod, onClick)
                given(1) -> block_islandButton(label, fill = fillColor, modifier = mod, onClick = onClick)
                given(2) -> block_islandButton(label, content = contentColor, modifier = mod, onClick = onClick)
                else -> block_islandButton(label, modifier = mod, onClick = onClick)
            }
        }
        (block as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
