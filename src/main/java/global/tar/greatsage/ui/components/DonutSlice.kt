package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.Color

// One donut segment: its value and color.
data class DonutSlice(
    val value: Float,
    val color: Color,
)
