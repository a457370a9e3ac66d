package app.ui.screens3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.format.AmountFormatter
import app.theme.TextStyles

// Colour and shape constants, the URL opener, and the figure, kicker and leader rows
// of the expense screens.
val cardShape = RoundedCornerShape(22)

val amountFormatter = AmountFormatter()

val defaultTextColor = MainActivity.themeColor(JetColors.textTertiary)

val mutedColor = MainActivity.themeColor(JetColors.textQuaternary)

val accentColor = MainActivity.themeColor(JetColors.accent)

val accentColor2 = MainActivity.themeColor(JetColors.secondary)

val accentColor3 = MainActivity.themeColor(JetColors.positive)

val borderColor = MainActivity.themeColor(JetColors.hairline)

val surfaceColor = MainActivity.themeColor(JetColors.surface)

val dividerColor = MainActivity.themeColor(JetColors.divider)

private fun openUrl(context: Context, url: String) {
    // Failures, such as no app to open the link, are dropped. NEW_TASK lets a context that is not
    // an activity start one.
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

@Composable
private fun Figure(label: String, value: String, color: Color, modifier: Modifier) {
    val textColor = defaultTextColor
    Column(modifier = modifier) {
        Text(text = label, color = textColor, style = TextStyles.tabularBodyStyle.copy(fontSize = 9.sp), letterSpacing = 0.18.em)
        Text(text = value, color = color, style = TextStyles.tabularTitleStyle.copy(fontSize = 20.sp), maxLines = 1)
    }
}

@Composable
fun Kicker(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = mutedColor, style = TextStyles.tabularBodyStyle.copy(fontSize = 9.5.sp), letterSpacing = 0.2.em)
}

@Composable
private fun Leader(modifier: Modifier) {
    // Thin rule across the gap between the two sides of a leader row
    Canvas(modifier.height(2.dp)) {
        drawLine(
            color = mutedColor,
            start = Offset(0f, center.y),
            end = Offset(size.width, center.y),
        )
    }
}

@Composable
private fun LeaderRow(left: @Composable () -> Unit, right: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Layout(
        content = {
            left()
            Leader(Modifier)
            right()
        },
        modifier = modifier.fillMaxWidth(),
    ) { measurables, constraints ->
        // Both sides keep their own width; the leader gets the space left between them
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        // Indices follow the content order: 0 is left, 1 the leader, 2 right. Both sides are
        // measured before the leader so the gap is known.
        val leftPlaceable = measurables[0].measure(loose)
        val rightPlaceable = measurables[2].measure(loose)
        // This is the width left between the sides; e.g. max width 300, left 120 and right 80 give
        // 100. It is never negative: if the sides overflow, the leader gets zero width.
        val gap = (constraints.maxWidth - leftPlaceable.width - rightPlaceable.width).coerceAtLeast(0)
        val leaderPlaceable = measurables[1].measure(Constraints.fixedWidth(gap))
        val height = maxOf(leftPlaceable.height, rightPlaceable.height, leaderPlaceable.height)
        // The row always takes the full max width, so its parent must give it a bounded width.
        layout(constraints.maxWidth, height) {
            // Each child is centred vertically; an odd leftover pixel goes below, as the division
            // rounds down.
            leftPlaceable.placeRelative(0, (height - leftPlaceable.height) / 2)
            leaderPlaceable.placeRelative(leftPlaceable.width, (height - leaderPlaceable.height) / 2)
            // The right side is pinned to the far edge, so it overlaps the left when both don't
            // fit.
            rightPlaceable.placeRelative(constraints.maxWidth - rightPlaceable.width, (height - rightPlaceable.height) / 2)
        }
    }
}
