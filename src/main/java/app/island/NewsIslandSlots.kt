package app.island

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The news card's mark (VoiceStatus.showCard wraps it for the compact and the expanded leading slot,
 * each handing the size, 24): FlowBodyKt's NewsMark for the card's icon [name] in its [accent]
 * (packed colour), found by the card's [source] and [title] words when no icon is named.
 */
class ComposeBlock(
    private val name: String?,
    private val accent: Long,
    private val source: String?,
    private val title: String?,
) : (Int, Composer, Int) -> Unit {
    override fun invoke(size: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            NewsMark(name, Color(accent.toULong()), size, listOfNotNull(source, title).joinToString(" "))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
