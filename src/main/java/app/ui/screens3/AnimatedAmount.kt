package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * Used by CompanyExpenses, RevenuePort, ExpenseParts' RollingMoney: an amount shown on screen that rolls to each
 * new [target]; at rest it is the exact target.
 */
@Composable
fun animatedAmount(target: Double): Double {
    val anim = remember { Animatable(target.toFloat()) }
    LaunchedEffect(target) { anim.animateTo(target.toFloat()) }
    // Animatable holds a Float, so while it rests the Double target itself is shown.
    return if (anim.isRunning || anim.targetValue != target.toFloat()) anim.value.toDouble() else target
}
