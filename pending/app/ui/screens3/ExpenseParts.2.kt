package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.CategoryBreakdown
import app.theme.AppFontFamily
import app.theme.TextStyles
import app.ui.components.pressable

/**
 * Category breakdown card: one bar per top-six category, a key row with each
 * one's icon and share, and the full ranked list below. Tapping a bar, key or
 * row focuses that category; the others dim.
 */
@Composable
fun CategoryStack(
    categories: List<CategoryBreakdown>,
    total: Double,
    colorOf: (String) -> Color,
    iconOf: (String) -> ImageVector,
) {
    // Descending order puts the largest first, which `topSix` and `barScale` rely on.
    val sorted = categories.sortedByDescending { it.usd }
    // Share of the stated total when one is given, else of the rows' sum.
    val denom = total.takeIf { it > 0.0 } ?: sorted.sumOf { it.usd }.coerceAtLeast(1.0)

    // Previews start with the bars fully grown.
    val reduceMotion = LocalInspectionMode.current
    // Keyed on count and denominator, so new data builds a fresh Animatable at 0 and the bars
    // regrow. The same data keeps its progress across recompositions.
    val grow = remember(sorted.size, denom) { Animatable(if (reduceMotion) 1f else 0f) }
    LaunchedEffect(sorted.size, denom) {
        if (reduceMotion) grow.snapTo(1f) else grow.animateTo(1f, spring(stiffness = Spring.StiffnessLow))
    }

    // Focus clears whenever the number of categories changes. It survives data changes that keep
    // the same count.
    val focus = remember(sorted.size) { mutableStateOf<String?>(null) }

    // Held to the top 6; the full ranked list below still carries every kind.
    val topSix = sorted.take(6)
    // Shared scale = the largest of the top six, not `denom`, so the first bar
    // fills the height. `denom` still drives the %-of-spend figures.
    val barScale = topSix.firstOrNull()?.let { (it.usd).coerceAtLeast(1.0) } ?: 1.0

    Column(
        expenseCard(),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Kicker("WHERE IT WENT", Modifier.weight(1f))
            // The focused category with its amount, else how many categories there are.
            val focusName = sorted.firstOrNull { it.category == focus.value }
            Text(
                if (focusName != null) "${focusName.category.uppercase()} \u00b7 ${formatCurrency(focusName.usd)}" else "${sorted.size} kinds",
                color = if (focusName != null) colorOf(focusName.category).dimmed() else MutedColor,
                style = TextStyles.label.copy(fontSize = 11.sp),
            )
        }
        Spacer(Modifier.height(10.dp))

        Canvas(
            Modifier
                .fillMaxWidth()
                .height(124.dp)
                .pointerInput(topSix) {
                    detectTapGestures { offset ->
                        if (topSix.isEmpty()) return@detectTapGestures
                        // Each bar owns an equal slot of the width, so the tap's x maps straight
                        // to an index. For example, with a 600px width and six bars, x = 250 gives
                        // slot 100 and index 2. Clamping keeps a tap on the very edge, where x
                        // equals the width, from indexing past the last bar.
                        val index = (offset.x / (size.width.toFloat() / topSix.size)).toInt()
                            .coerceIn(0, topSix.lastIndex)
                        val picked = topSix[index].category
                        // Tapping the focused category again clears focus; tapping another one
                        // moves focus to it.
                        focus.value = if (focus.value == picked) null else picked
                    }
                },
        ) {
            // Guards the division below, which has no slot width when there are no categories.
            if (topSix.isEmpty()) return@Canvas
            val slot = size.width / topSix.size
            val barWidth = slot * 0.5f
            topSix.forEachIndexed { index, cat ->
                val active = focus.value == null || focus.value == cat.category
                // Heights are relative to the largest bar, times the grow progress. With a $500
                // top bar, a $250 category at grow = 1 fills half of the 124dp height.
                val barHeight = (cat.usd / barScale).toFloat() * grow.value * size.height
                drawRect(
                    color = colorOf(cat.category).dimmed().copy(alpha = if (active) 1f else 0.35f),
                    topLeft = Offset(slot * index + (slot - barWidth) / 2f, size.height - barHeight),
                    size = Size(barWidth, barHeight),
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        // Keys under the bars: each category's icon and %-of-spend.
        // The focused key stays full; the rest dim.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            topSix.forEach { cat ->
                val active = focus.value == null || focus.value == cat.category
                // Equal weights across the full width match the Canvas slots, so each key sits
                // under its bar.
                Column(
                    Modifier
                        .weight(1f)
                        .pressable {
                            focus.value = if (focus.value == cat.category) null else cat.category
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        iconOf(cat.category),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = colorOf(cat.category).dimmed().copy(alpha = if (active) 1f else 0.4f),
                    )
                    Text(
                        "${(cat.usd / denom * 100).toInt()}%",
                        color = if (active) Color.White else MutedColor,
                        style = TextStyles.label.copy(fontSize = 11.sp),
                    )
                }
            }
        }

        Spacer(Modifier.height(12.dp))
        Box(Modifier.fillMaxWidth().height(1.dp).background(HairlineColor))
        Spacer(Modifier.height(6.dp))
        // Every category is listed here, including those beyond the six drawn as bars.
        sorted.forEach { cat ->
            val active = focus.value == null || focus.value == cat.category
            Row(
                Modifier
                    .fillMaxWidth()
                    .pressable(pressedScale = 0.985f) {
                        focus.value = if (focus.value == cat.category) null else cat.category
                    }
                    .padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(colorOf(cat.category).dimmed().copy(alpha = if (active) 1f else 0.35f))
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    cat.category.replaceFirstChar { it.uppercase() },
                    color = if (active) Color.White else MutedColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "\u00d7${cat.count}",
                    color = MutedColor,
                    style = TextStyles.label.copy(fontSize = 10.5.sp),
                )
                Leader(Modifier.weight(1f).padding(horizontal = 8.dp))
                Text(
                    formatCurrency(cat.usd),
                    color = if (active) Color.White else MutedColor,
                    style = TextStyles.label.copy(fontSize = 14.sp),
                )
            }
        }
    }
}
