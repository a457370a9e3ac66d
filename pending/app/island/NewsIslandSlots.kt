package app.island

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The news card's mark (VoiceStatus.showCard wraps it for the compact and the expanded leading slot,
 * each handing the size, 24): FlowBodyKt's NewsMark for the card's icon [name] in its [accent]
 * (packed colour), found by the card's [source] and [title] words when no icon is named.
 * Lost from the first commit, written from its callers. (New file; it lies in pending/ because
 * FlowBodyKt.kt still does.)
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

/**
 * The first slot of two open islands, by [kind]. Kind 0 (MastLive's trade result row): the closed
 * trade's side and level above the result [text]. Kind 1 (SageNewsLambda, the news card): the card's
 * mark ([first], the ComposeBlock lambda, at 24) beside its title [text].
 * Lost from the first commit, written from its callers.
 */
class ScreenLambda(
    private val kind: Int,
    private val first: Any?,
    private val text: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            if (kind == 0) {
                val trade = first as ClosedTrade
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    islandLabel("${trade.side} ${trade.level}".trim(), ComposeV2IslandColor.Translucent, 13.sp, FontWeight.Medium)
                    islandLabel(text.orEmpty(), Color.White, 13.sp, FontWeight.Medium)
                }
            } else {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    (first as ComposableLambda).invoke(24, currentComposer, 6)
                    islandLabel(text.orEmpty(), Color.White, 13.sp, FontWeight.Medium)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
