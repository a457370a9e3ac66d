@file:JvmName("RevenueRingKt")

package app.ui.evolution

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The body of EvolutionScreens.revenueRing (used by its restart in ScalarComposableLambda): a ring
 * drawn by GaugeArcDrawer, whose inputs are the ring's own (the value, its nullable target as the
 * gauge's max) and the phase of the ring's appearance: a 270 degree track with the share [value]
 * makes of [target] swept in the evolution accent, growing in as the ring appears (no fill without
 * a positive target).
 */
@Composable
fun revenueRing(value: Double, target: Double?) {
    val ph = appearFraction(1f)
    @Suppress("UNCHECKED_CAST")
    Canvas(Modifier.size(56.dp), GaugeArcDrawer(target, value, ph) as DrawScope.() -> Unit)
}
