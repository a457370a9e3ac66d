/*
 * Builds 24x24 vector icons out of straight-line paths. ck creates a builder whose name is
 * prefixed "Ck" (ck("Gear") gives "CkGear"), runs the drawing block and builds it. Inside the
 * block, stroke adds an outlined path and f adds a filled one, both in white. poly, box, slab and
 * dot are drawn on top of those two.
 */
package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// 24x24 viewport, butt caps, miter joins, solid white ink.
private const val SW = 2f
private val Ink = SolidColor(Color.White)

internal fun ck(name: String, block: ImageVector.Builder.() -> Unit): ImageVector =
    ImageVector.Builder(
        name = "Ck$name", defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f
    ).apply(block).build()

/**
 * Every stroked path shares the same settings: width SW, butt caps and miter joins.
 */
private fun ImageVector.Builder.stroke(block: PathBuilder.() -> Unit): ImageVector.Builder =
    addPath(
        pathData = PathBuilder().apply(block).nodes,
        stroke = Ink, strokeLineWidth = SW, strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
    )

internal fun ImageVector.Builder.f(block: PathBuilder.() -> Unit): ImageVector.Builder =
    addPath(
        pathData = PathBuilder().apply(block).nodes,
        fill = Ink,
    )

/** Polyline through successive (x, y) vertex pairs. */
internal fun ImageVector.Builder.poly(vararg p: Float): ImageVector.Builder = stroke {
    // Needs at least one (x, y) pair; an odd count fails on the unpaired last value.
    moveTo(p[0], p[1])
    var i = 2
    // poly(2f, 4f, 12f, 14f, 22f, 4f) moves to (2, 4), then draws lines to (12, 14) and (22, 4),
    // and leaves the path open.
    while (i < p.size) { lineTo(p[i], p[i + 1]); i += 2 }
}

/**
 * Draws a closed rectangle outline from corner (l, t) to corner (r, b); slab fills the same shape.
 */
internal fun ImageVector.Builder.box(l: Float, t: Float, r: Float, b: Float): ImageVector.Builder =
    stroke { moveTo(l, t); lineTo(r, t); lineTo(r, b); lineTo(l, b); close() }

internal fun ImageVector.Builder.slab(l: Float, t: Float, r: Float, b: Float): ImageVector.Builder =
    f { moveTo(l, t); lineTo(r, t); lineTo(r, b); lineTo(l, b); close() }

/**
 * dot(12f, 12f) fills the square from 10.5 to 13.5 on each axis, so it is 3 units wide.
 */
internal fun ImageVector.Builder.dot(cx: Float, cy: Float, half: Float = 1.5f): ImageVector.Builder =
    slab(cx - half, cy - half, cx + half, cy + half)
