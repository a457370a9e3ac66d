// Stand-in for an R8-merged holder under the short name A3.f_2: X = compose-ui-text's DrawScope.drawText
// of a laid-out text (TextPainterKt) with the Kotlin defaults mask the compiled call passes (the text's
// own colour; bit 8: the default alpha).
@file:JvmName("f_2")
@file:Suppress("unused")

package A3

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import compat.compose.offset

/** drawText(textLayoutResult, topLeft = topLeft, alpha = alpha). */
fun X(scope: DrawScope, textLayoutResult: TextLayoutResult, topLeft: Long, alpha: Float, defaults: Int) {
    scope.drawText(
        textLayoutResult = textLayoutResult,
        topLeft = offset(topLeft),
        alpha = if (defaults and 8 != 0) Float.NaN else alpha,
    )
}
