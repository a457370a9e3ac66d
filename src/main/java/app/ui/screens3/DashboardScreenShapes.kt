@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass
package app.ui.screens3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Used by its Java callers (ComposeContentLambda2, StateUpdater, LambdaDispatch). One part of the
 * DashboardScreenKt facade; DashboardScreenKt.kt is another.
 */

/** The dashboard card's corner, as the Java side reads it (the 22 dp of the card shape). */
val cornerRadius: Shape = RoundedCornerShape(22.dp)

/**
 * The y of [amount] on a chart whose scale runs from 0 (bottom) to [top] (top), kept [inset] px
 * from both edges: top maps to inset, 0 to height − inset.
 */
fun DrawScope.markerOffset(inset: Float, top: Double, amount: Double): Float =
    inset + (size.height - 2 * inset) * (1f - (amount / top).toFloat())
