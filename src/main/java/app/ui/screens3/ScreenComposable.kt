package app.ui.screens3

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import app.ui.screens.TaskScreenKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.ui.evolution.HeroStats
import app.ui.evolution.TitleGate

/**
 * Content lambdas of several screens, chosen by kind. Kind 8, the evolution screen's next-title card body (its caller,
 * NextTitleCard, builds it with the hero's stats, the next title and its gate, as the content of an EvoCard): "NEXT TITLE", the
 * title with the level it comes at, and the gate to pass for it, marked once it is met. Kind 6, the task room's "tabs" item
 * (HomeListContent builds it with the open tasks, the shopping list and the tab index): the tab switch between the tasks and
 * the shopping list, each with its count. Kind 9, the focus screen's intention row (LazyColumnContent builds it, with no kind,
 * from the screen's three holders: done, the entry and the entry dialog's flag, between the caps and the time list): "THE ONE
 * THING" over the entry, or a prompt to name it while there is none; a tap on the text raises the flag, which opens the
 * screen's entry dialog (FocusSceneContent), whose confirm stores the entry (Particle kind 2); the mark beside it ticks the
 * entry done or undone. The wording is this file's choice; the pieces give none. Kind 15, the word room's learning chips
 * (WordRoomContent's second step builds it with the verse's words, how many quarters of them are hidden and the gap peeked at):
 * each word as a chip, the hidden ones (every fourth word from the first, then from the second... as the hidden count grows) an
 * empty gap of the word's width that shows the word while it is the one peeked at; a tap on a gap peeks at it. Kind 16, the
 * recitation's chips (its third step builds it with the verse's words to compare, the words said and the verse's words to
 * show): each shown word lit once its words are said in order (DictateScreenKt.matchedVerseWords), dim until then.
 */
class ScreenComposable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    constructor(heroStats: HeroStats, title: String, gate: TitleGate?, kind: Int) : this(heroStats as Any?, title, gate, kind)

    constructor(done: androidx.compose.runtime.MutableState<*>, entry: androidx.compose.runtime.MutableState<*>, open: androidx.compose.runtime.MutableState<*>) :
        this(done as Any?, entry, open, 9)

    private val heroStats: HeroStats get() = first as HeroStats
    private val title: String get() = second as String
    private val gate: TitleGate? = third as? TitleGate

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        // The caller's flags are for its scope, not for this holder: 0 has the body compare what it reads.
        ((when (kind) { 6 -> tabs; 9 -> intention; 15 -> learnChips; 16 -> reciteChips; else -> body }) as ComposableLambda).invoke(this, composer, 0)
    }

    private companion object {
        val tabs: @Composable (ScreenComposable) -> Unit = { host ->
            val tabIndex = host.third as MutableIntState
            TaskScreenKt.tabSwitch(
                tabIndex.intValue, 0, currentComposer,
                listOf("Tasks · " + (host.first as List<*>).size, "Shopping · " + (host.second as List<*>).size),
                { index: Any? -> tabIndex.intValue = index as Int },
            )
        }

        val intention: @Composable (ScreenComposable) -> Unit = { row ->
            @Suppress("UNCHECKED_CAST")
            val done = row.first as androidx.compose.runtime.MutableState<Boolean>
            val entry = (row.second as androidx.compose.runtime.MutableState<*>).value as String?
            @Suppress("UNCHECKED_CAST")
            val open = row.third as androidx.compose.runtime.MutableState<Boolean>
            val scheme = app.theme.ThemeColors.activeScheme
            androidx.compose.foundation.layout.Row(
                androidx.compose.ui.Modifier.padding(horizontal = 20.dp).fillMaxWidth().padding(bottom = 18.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f).clickable { open.value = true }) {
                    Text("THE ONE THING", fontSize = 10.sp, letterSpacing = 1.5.sp, color = Color(scheme.textSecondary.toULong()))
                    Text(
                        entry ?: "Name what today's deep work is for",
                        fontSize = 16.sp,
                        fontWeight = if (entry != null) FontWeight.Medium else FontWeight.Normal,
                        color = Color(scheme.textPrimary.toULong()).copy(alpha = if (entry != null && !done.value) 1f else 0.6f),
                        textDecoration = if (entry != null && done.value) androidx.compose.ui.text.style.TextDecoration.LineThrough else null,
                    )
                }
                if (entry != null) {
                    androidx.compose.material3.Checkbox(checked = done.value, onCheckedChange = { done.value = it })
                }
            }
        }

        val learnChips: @Composable (ScreenComposable) -> Unit = { chips ->
            @Suppress("UNCHECKED_CAST")
            val words = chips.first as List<String>
            val hidden = chips.second as MutableIntState
            val peek = chips.third as MutableIntState
            words.forEachIndexed { i, word ->
                val gap = i % 4 < hidden.intValue
                val shown = !gap || peek.intValue == i
                androidx.compose.foundation.layout.Box(
                    androidx.compose.ui.Modifier
                        .background(Color.White.copy(alpha = if (gap) 0.14f else 0f), androidx.compose.foundation.shape.RoundedCornerShape(6.dp))
                        .clickable(enabled = gap) { peek.intValue = i }
                        .padding(horizontal = if (gap) 4.dp else 0.dp, vertical = 2.dp),
                ) {
                    Text(word, fontSize = 22.sp, lineHeight = 30.sp, fontFamily = androidx.compose.ui.text.font.FontFamily.Serif, color = Color.White.copy(alpha = if (shown) 1f else 0f))
                }
            }
        }

        val reciteChips: @Composable (ScreenComposable) -> Unit = { chips ->
            @Suppress("UNCHECKED_CAST")
            val matched = app.ui.components.DictateScreenKt.matchedVerseWords(chips.second as List<String>, chips.first as List<String>)
            @Suppress("UNCHECKED_CAST")
            var next = 0
            (chips.third as List<String>).forEach { word ->
                // A shown word stands for its own compared words (none for a dash): it is said once all of them are.
                val count = app.ui.components.DictateScreenKt.tokenizeWords(word).size
                val said = count > 0 && (next until next + count).all { it < matched.size && matched[it] }
                next += count
                Text(word, fontSize = 20.sp, lineHeight = 28.sp, fontFamily = androidx.compose.ui.text.font.FontFamily.Serif, color = Color.White.copy(alpha = if (said) 1f else 0.35f))
            }
        }

        val body: @Composable (ScreenComposable) -> Unit = { card ->
            Text("NEXT TITLE", fontSize = 11.sp, letterSpacing = 1.5.sp, color = Color.White.copy(alpha = 0.6f))
            Text(
                card.title + (card.heroStats.nextTitleLevel?.let { " · level $it" } ?: ""),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
            )
            card.gate?.gate?.takeIf { it.isNotBlank() }?.let { gate ->
                Text((if (card.gate.met) "✓ " else "") + gate, fontSize = 13.sp, color = Color.White.copy(alpha = if (card.gate.met) 1f else 0.7f))
            }
        }
    }
}
