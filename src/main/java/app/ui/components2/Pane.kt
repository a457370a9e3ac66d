package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.effects.frostedGlass

/**
 * The pane under the pages' cards and panels (`Modifier.pane(RoundedCornerShape(22.dp))`): the app's
 * frosted glass, clipped to [shape], a pale top-lit wash and a light rim; the callers lay their own
 * padding and content on top.
 */
@Composable
fun Modifier.pane(shape: Shape): Modifier = frostedGlass(shape)
