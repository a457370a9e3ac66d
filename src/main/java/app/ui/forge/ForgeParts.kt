package app.ui.forge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The forge sheets' small pieces (surfaces, tags, the provider grid), used by their callers in
// ForgeSheets.kt.

/** A tap target on glass: runs [onClick] with no ripple (the glass draws its own state). */
fun Modifier.clickableGlass(onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** A faint light falling from the top-left corner across [shape]. */
fun Modifier.cornerGradient(shape: Shape): Modifier =
    background(Brush.linearGradient(listOf(Color.White.copy(alpha = 0.08f), Color.Transparent)), shape)

/** The dark, rounded well that code and patterns sit in. */
fun Modifier.codeSurface(): Modifier = background(Color.Black.copy(alpha = 0.28f), RoundedCornerShape(8.dp))

/** A glass card in [shape]: [accent] at a faint fill and, at [alpha], as its rim. */
fun Modifier.glassPanel(shape: Shape, alpha: Float, accent: Color): Modifier =
    background(accent.copy(alpha = alpha * 0.15f), shape).border(1.dp, accent.copy(alpha = alpha), shape)

/** A small tag: [text] in [color] on a faint fill of the same colour. */
@Composable
fun ForgeTag(text: String, color: Color) {
    Text(
        text,
        color = color,
        fontSize = 10.sp,
        modifier = Modifier.background(color.copy(alpha = 0.12f), RoundedCornerShape(6.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/**
 * Lays its children out in [columns] columns of equal width, each child going to the column that is
 * shortest so far (a staggered grid); [verticalSpacing] between the children of a column.
 */
@Composable
fun StaggeredVerticalGrid(
    columns: Int,
    modifier: Modifier = Modifier,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Layout(content, modifier) { measurables, constraints ->
        val count = columns.coerceAtLeast(1)
        val columnWidth = constraints.maxWidth / count
        val itemConstraints = constraints.copy(minWidth = 0, maxWidth = columnWidth, minHeight = 0)
        val spacing = verticalSpacing.roundToPx()
        val heights = IntArray(count)
        val placed = measurables.map { measurable ->
            val column = heights.indices.minByOrNull { heights[it] } ?: 0
            val placeable = measurable.measure(itemConstraints)
            val y = heights[column]
            heights[column] += placeable.height + spacing
            Triple(placeable, column * columnWidth, y)
        }
        val height = ((heights.maxOrNull() ?: 0) - spacing).coerceAtLeast(0)
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(constraints.maxWidth, height) {
            placed.forEach { (placeable, x, y) -> placeable.place(x, y) }
        }
    }
}
