package app.ui.screens3

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.evolution.HeroStats
import app.ui.evolution.TitleGate

/**
 * The evolution screen's next-title card body (lost from the first commit; written from its caller,
 * NextTitleCard, which builds it as kind 8 with the hero's stats, the next title and its gate, as
 * the content of an EvoCard): "NEXT TITLE", the title with the level it comes at, and the gate to
 * pass for it, marked once it is met.
 */
class ScreenComposable(
    private val heroStats: HeroStats,
    private val title: String,
    private val gate: TitleGate?,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as ComposableLambda).invoke(this, composer, changed)
    }

    private companion object {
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
