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
import app.ui.evolution.HeroStats
import app.ui.evolution.TitleGate

/**
 * Content lambdas of several screens, chosen by kind (lost from the first commit; written from their callers).
 * Kind 8, the evolution screen's next-title card body (its caller, NextTitleCard, builds it with the hero's stats,
 * the next title and its gate, as the content of an EvoCard): "NEXT TITLE", the title with the level it comes at, and
 * the gate to pass for it, marked once it is met. Kind 6, the task room's "tabs" item (HomeListContent builds it
 * with the open tasks, the shopping list and the tab index): the tab switch between the tasks and the shopping list,
 * each with its count.
 */
class ScreenComposable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    constructor(heroStats: HeroStats, title: String, gate: TitleGate?, kind: Int) : this(heroStats as Any?, title, gate, kind)

    private val heroStats: HeroStats get() = first as HeroStats
    private val title: String get() = second as String
    private val gate: TitleGate? = third as? TitleGate

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        // The caller's flags are for its scope, not for this holder: 0 has the body compare what it reads.
        ((if (kind == 6) tabs else body) as ComposableLambda).invoke(this, composer, 0)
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
