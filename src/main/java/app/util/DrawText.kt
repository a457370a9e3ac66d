package app.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/*
 * Used by app.reader.LambdaDispatcher: a divider line drawn from the left edge to the right one,
 * and two-digit clock fields.
 */

/** The point on the draw area's right edge at height [y]. */
fun rightEdge(scope: DrawScope, y: Float): Offset = Offset(scope.size.width, y)

/** [value] in decimal, padded with leading zeros to at least [width] digits: padded(2, 5) is "05". */
fun padded(width: Int, value: Int): String = value.toString().padStart(width, '0')
