// Stand-in for an R8-merged holder under the short name A3.f_2: X = compose-ui-text's DrawScope.drawText
// of a laid-out text (TextPainterKt) with the Kotlin defaults mask the compiled call passes (the text's
// own colour; bit 8: the default alpha), i0 = Glance's actionParametersOf (androidx.glance.action), and
// c0 = the material Close icon, d0 = the material Shuffle icon.
@file:JvmName("f_2")
@file:Suppress("unused")

package A3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import compat.compose.offset

/** drawText(textLayoutResult, topLeft = topLeft, alpha = alpha). */
fun X(scope: DrawScope, textLayoutResult: TextLayoutResult, topLeft: Long, alpha: Float, defaults: Int) {
    scope.drawText(
        textLayoutResult = textLayoutResult,
        topLeft = offset(topLeft),
        alpha = if (defaults and 8 != 0) Float.NaN else alpha,
    )
}

fun i0(pairs: Array<out ActionParameters.Pair<out Any>>): ActionParameters = actionParametersOf(*pairs)

fun c0(): ImageVector = Icons.Filled.Close

/** Icons.Filled.Shuffle (the now-playing page's shuffle mark). */
fun d0(): ImageVector = Icons.Filled.Shuffle
