@file:JvmName("LanternRiverScene")

package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import java.util.Locale
import kotlin.math.abs

/*
 * The line chart of labelled values (`app.ui.charts.LineChart` in its callers' source, which hands on
 * here), used by its restart (ChartComposable, which names every parameter in order), its default
 * formatter's reference (StepShortReference) and pieces it runs: the drawer ChartAxisDrawer, the
 * press tracking SnapPositionCoroutine (with sparkLayoutTracker) and the reveal sparkFadeIn. The
 * file's class is LanternRiverScene, the name those compiled pieces call.
 */

/**
 * A tick or point value in short form (the chart's default formatter): millions as "M" and
 * thousands as "k" with one decimal, a trailing ".0" dropped; smaller values whole when whole, else
 * with one decimal. 1500 gives "1.5k", 2000000 "2M", 12 "12", 2.5 "2.5".
 */
fun stepShort(value: Double): String {
    val size = abs(value)
    fun short(v: Double): String = String.format(Locale.US, "%.1f", v).removeSuffix(".0")
    return when {
        size >= 1_000_000.0 -> short(value / 1_000_000.0) + "M"
        size >= 1_000.0 -> short(value / 1_000.0) + "k"
        value == Math.rint(value) -> value.toLong().toString()
        else -> short(value)
    }
}

/**
 * The chart: [values] as a stepped line in [color] over a dotted, tinted area, on dashed grid
 * lines at round values, revealed left to right over 1.1 s whenever the values change (at once in
 * a preview) with a pinging dot on the last value. With [showLabels] the grid values stand at the
 * left and [labels] under the points (36 dp and 22 dp kept for them), formatted by [formatValue].
 * [baseline] draws a dashed level (the scale always takes it in); [showGrid] is handed to the
 * drawer as its zero floor (the scale starts at zero). A press follows the finger: the point under
 * it is ringed in [color] over a [selectedColor] dot with its label and value in a tip, and its
 * index goes to [onScrub] while the finger is down, null once it lifts.
 */
@Composable
@JvmName("render")
fun render(
    values: List<Double>,
    labels: List<String>,
    color: Color,
    modifier: Modifier = Modifier,
    formatValue: (Double) -> String = StepShortReference.INSTANCE as (Double) -> String,
    selectedColor: Color = Color(0xFF14161C),
    onScrub: ((Int?) -> Unit)? = null,
    showLabels: Boolean = true,
    baseline: Double? = null,
    showGrid: Boolean = true,
) {
    val textMeasurer = rememberTextMeasurer()
    val preview = LocalInspectionMode.current
    // A preview shows the chart whole; otherwise each new series is drawn in from the left.
    val reveal = remember { Animatable(if (preview) 1f else 0f) }
    LaunchedEffect(values) { sparkFadeIn(reveal, preview) }
    // The last value's ping (the drawer widens and fades its halo over the first 70% of a cycle).
    val ping = rememberInfiniteTransition(label = "chart")
        .animateFloat(0f, 1f, infiniteRepeatable(tween(2000, easing = LinearEasing)), label = "ping")
    val points = values.size
    // The pressed point; a new count of points starts with none (a press cut off by the change
    // leaves no index past the end).
    val selected: MutableState<Any?> = remember(points) { mutableStateOf(null) }
    val labelStyle = TextStyles.labelStyle.copy(color = Color.White.copy(alpha = 0.45f), fontSize = 9.sp)
    // The press tracking outlives recompositions (the caller's callback is read when it reports).
    val scrub = rememberUpdatedState(onScrub)
    val track = remember(points, showLabels) {
        SnapPositionCoroutine(points, showLabels, { index -> scrub.value?.invoke(index as Int?) }, selected)
    }
    Canvas(modifier.pointerInput(points, showLabels) { track.run(this) }) {
        ChartAxisDrawer(
            points, showLabels, values, baseline, showGrid, textMeasurer, formatValue, labelStyle,
            ArrayList(labels), reveal, ping.value, color.value.toLong(), selected, selectedColor.value.toLong(),
        ).invoke(this)
    }
}
