package app.ui.components3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

// The menu overlay's motion helpers, lost from the first commit; written from their caller
// (MenuOverlayKt: the tiles' bob and the reveal's origin).

/**
 * A value running from [initialValue] to [targetValue] over [durationMillis], then again from the
 * start, for as long as it is composed; [phaseOffset] is added so that callers can put several
 * loops out of step.
 */
@Composable
fun loop(initialValue: Float, targetValue: Float, durationMillis: Int, phaseOffset: Float = 0f): Float {
    val transition = rememberInfiniteTransition(label = "loop")
    val value = transition.animateFloat(
        initialValue, targetValue,
        infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "loop",
    )
    return value.value + phaseOffset
}

/**
 * A loop length for the item at [index]: [base] plus [step] for each place within a cycle of
 * [cycle] items, so that neighbours run at different speeds (index 2 of cycle 5, step 380, base
 * 3600 gives 4360).
 */
fun staggeredDuration(index: Int, cycle: Int, step: Int, base: Int): Int = base + (index.mod(cycle)) * step

/** Where the menu's reveal grows from: the menu button's centre in root coordinates, once placed. */
object ProgressHive {
    val origin: MutableState<Offset?> = mutableStateOf(null)
}
