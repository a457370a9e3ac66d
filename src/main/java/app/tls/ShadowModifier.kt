package app.tls

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.kit.PieceUtils

/** Clips the content (and what is drawn after it) to [shape]; the receiver form of PieceUtils.withShadowColor. */
fun Modifier.withShadowColor(shape: Shape): Modifier = PieceUtils.withShadowColor(this, shape)
