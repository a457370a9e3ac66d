// Stands in for the DrawContext calls of an inlined clipPath { drawContent() } that Java cannot spell (value-class
// parameters and results): the context's size as its packed Size long, DrawTransform.clipPath(path, clipOp) with the
// ClipOp int (0 Difference, 1 Intersect), and the restore after it (the canvas restored, the size put back).
@file:JvmName("ClipPaths")

package compat.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext

fun size(context: DrawContext): Long =
    (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

fun clipPath(context: DrawContext, path: Path, clipOp: Int) {
    context.transform.clipPath(path, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
}

fun restore(context: DrawContext, previousSize: Long) {
    context.canvas.restore()
    context.size = Size(Float.fromBits((previousSize ushr 32).toInt()), Float.fromBits(previousSize.toInt()))
}
