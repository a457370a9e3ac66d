// Stands in for the DrawContext / Canvas calls that Java cannot spell (value-class parameters):
// DrawTransform.rotate(degrees, pivot) and Canvas.clipRect(left, top, right, bottom, clipOp), taking
// the packed Offset long and the ClipOp int (0 Difference, 1 Intersect).
@file:JvmName("DrawContexts")

package compat.compose

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext

fun rotate(context: DrawContext, pivot: Long, degrees: Float) {
    context.transform.rotate(degrees, offset(pivot))
}

fun clipRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
    canvas.clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
}
