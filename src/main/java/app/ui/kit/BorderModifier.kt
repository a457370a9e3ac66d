package app.ui.kit

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.tls.ComposeHelpers

/** A [widthDp] border in [color] following [shape]; the receiver form of ComposeHelpers.borderWithColor. */
fun Modifier.borderWithColor(widthDp: Float, color: Color, shape: Shape): Modifier =
    ComposeHelpers.borderWithColor(this, widthDp, color.value.toLong(), shape)
