package app.island

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.max

/**
 * First and last entries match, so a cycle through the list ends where it began.
 */
val islandColors =
        intArrayOf(
                0xFF5A_A2FF.toInt(),
                0xFFA7_8BFF.toInt(),
                0xFFFF_7FB8.toInt(),
                0xFFFF_C46B.toInt(),
                0xFF6F_E9B8.toInt(),
                0xFF59_D0FF.toInt(),
                0xFF5A_A2FF.toInt(),
        )

@Composable
fun islandLoop(
        start: Float,
        end: Float,
        duration: Int,
): State<Float> {
    if (!LocalReduceMotion.current) {
        val transition = rememberInfiniteTransition(label = "island")
        return transition.animateFloat(initialValue = start, targetValue = end, animationSpec = infiniteRepeatable(animation = tween(durationMillis = duration, easing = LinearEasing)), label = "loop")
    }
    // Fixed value 30% of the way from start to end instead of animating.
    return remember { mutableFloatStateOf(start + ((end - start) * 0.3f)) }
}

/**
 * Null until doneAt is set. The deadline is at least 750 ms after at, plus 1100 ms. For example,
 * at=1000 and doneAt=1200 give max(1200, 1750) + 1100 = 2850.
 */
fun deadlineMillis(item: IslandViewModel.FlowItem): Long? =
        item.doneAt?.let { completedAt ->
            max(completedAt, item.at + 750L) + 700L + 400L
        }

fun formatUsd(n: Double): String = formatCurrency(n, "USD")

fun formatCurrency(n: Double, cur: String): String {
    val code = cur.uppercase(Locale.ROOT)
    val symbol = when (code) {
        "USD" -> "$"
        "EUR" -> "€"
        "GBP" -> "£"
        "NGN" -> "₦"
        else -> "$code "
    }
    // Locale.US keeps comma grouping and a dot decimal whatever the device locale, so 1234.5 gives
    // "$1,234.50".
    return "$symbol${String.format(Locale.US, "%,.2f", n)}"
}

fun JsonObject.getJsonDouble(key: String): Double? = (this.get(key) as? JsonPrimitive)?.doubleOrNull

/**
 * Non-numeric elements are dropped. A missing or non-array key yields an empty list.
 */
fun JsonObject.getJsonDoubleList(key: String): List<Double> = (this.get(key) as? JsonArray)?.mapNotNull { runCatching { it.jsonPrimitive.doubleOrNull }.getOrNull() } ?: emptyList()

fun androidx.compose.runtime.MutableState<Int>.getIntValue(): Int = this.value

/**
 * Smoothstep with zero slope at both ends, so 0.5 maps to 0.5.
 */
fun easeIn(progress: Float): Float {
    val t = clamp01(progress)
    return t * t * (3f - 2f * t)
}

fun JsonObject.getJsonString(key: String): String? = (this.get(key) as? JsonPrimitive)?.contentOrNull

/**
 * Starts at 0, overshoots past 1, then settles. At t=1 it gives 1 − e⁻⁶·cos 9 ≈ 1.002.
 */
fun dampedSpring(progress: Float): Float {
    val t = clamp01(progress)
    return 1f - exp(-6f * t) * cos(9f * t)
}
