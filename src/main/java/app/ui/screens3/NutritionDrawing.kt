package app.ui.screens3

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import app.dashboard.MealEntry
import kotlin.math.min
import kotlin.math.sin

/*
 * Used by the nutrition parts: the plain drawings of the plate, the macro rings and icons, the water
 * glass and its drop.
 */

private val foodColors = listOf(Palette.RedPlate, Palette.AmberCrust, Palette.OliveGarnish)

/**
 * The drawn plate of [meal]: a white plate that grows in with [entrance], with one wedge per matched
 * food in [foods] (the macro colours in turn). An empty plate shows no wedges.
 */
fun DrawScope.drawPlate(entrance: State<Float>, meal: MealEntry?, foods: List<*>) {
    val grow = entrance.value.coerceIn(0f, 1f)
    val radius = min(size.width, size.height) / 2f * grow
    if (radius <= 0f) return
    drawCircle(Color.White.copy(alpha = 0.92f), radius, center)
    drawCircle(Color.Black.copy(alpha = 0.08f), radius * 0.78f, center, style = Stroke(radius * 0.02f))
    if (meal == null || foods.isEmpty()) return
    val food = radius * 0.7f
    val sweep = 360f / foods.size
    foods.indices.forEach { i ->
        drawArc(
            color = foodColors[i % foodColors.size],
            startAngle = -90f + i * sweep,
            sweepAngle = sweep - 4f,
            useCenter = true,
            topLeft = Offset(center.x - food, center.y - food),
            size = Size(food * 2, food * 2),
        )
    }
}

/** A macro's icon in [glow]: a round dot for protein, a square for carbs, a diamond for fat. */
fun DrawScope.drawMacroIcon(label: String, glow: Color) {
    val r = min(size.width, size.height) / 2f
    when (label.uppercase()) {
        "CARBS" -> drawRect(glow, Offset(center.x - r * 0.8f, center.y - r * 0.8f), Size(r * 1.6f, r * 1.6f))
        "FAT" -> rotate(45f) { drawRect(glow, Offset(center.x - r * 0.7f, center.y - r * 0.7f), Size(r * 1.4f, r * 1.4f)) }
        else -> drawCircle(glow, r * 0.9f, center)
    }
}

/**
 * The day's plate as rings: the calorie ring outside ([calFill] of a turn, in [glow]; in the alert
 * colour when [over]), and the protein, carbs and fat rings inside it, each filled to its share of
 * its goal, over faint tracks in [ring].
 */
fun DrawScope.drawPlateRings(
    ring: Color,
    protein: Float,
    carbs: Float,
    fat: Float,
    over: Boolean,
    glow: Color,
    calFill: Float,
    proteinFill: Float,
    carbsFill: Float,
    fatFill: Float,
) {
    val outer = min(size.width, size.height) / 2f
    val width = outer * 0.1f
    val rings = listOf(
        Triple(if (over) 1f else calFill, glow, outer - width / 2f),
        Triple(if (protein > 0f) proteinFill else 0f, Palette.RedPlate, outer - width * 2f),
        Triple(if (carbs > 0f) carbsFill else 0f, Palette.AmberCrust, outer - width * 3.5f),
        Triple(if (fat > 0f) fatFill else 0f, Palette.OliveGarnish, outer - width * 5f),
    )
    for ((fill, color, r) in rings) {
        val topLeft = Offset(center.x - r, center.y - r)
        val arcSize = Size(r * 2, r * 2)
        drawArc(ring.copy(alpha = 0.1f), 0f, 360f, false, topLeft, arcSize, style = Stroke(width))
        if (fill > 0f) {
            drawArc(color, -90f, 360f * fill.coerceIn(0f, 1f), false, topLeft, arcSize, style = Stroke(width, cap = StrokeCap.Round))
        }
    }
}

/** A white water drop filling the element (the add-water button's mark). */
fun DrawScope.drawWaterDrop() {
    val w = size.width
    val h = size.height
    val r = min(w, h * 0.62f) / 2f
    val cy = h - r
    val drop = Path().apply {
        moveTo(w / 2f, 0f)
        lineTo(w / 2f + r, cy)
        arcTo(androidx.compose.ui.geometry.Rect(Offset(w / 2f, cy), r), 0f, 180f, false)
        close()
    }
    drawPath(drop, Color.White)
}

/**
 * The water glass: water up to [fill] of the height with a wavy top moving with [wave] (a phase in
 * radians), a light band that drifts with [shimmer], and a faint mark for every 500 ml of [goalMl].
 */
fun DrawScope.drawWater(wave: State<Float>, goalMl: Int, fill: Float, shimmer: State<Float>) {
    val w = size.width
    val h = size.height
    val level = h * (1f - fill.coerceIn(0f, 1f))
    val amp = if (fill > 0f && fill < 1f) h * 0.03f else 0f
    val phase = wave.value
    val water = Path().apply {
        moveTo(0f, h)
        lineTo(0f, level)
        val steps = 24
        for (i in 0..steps) {
            val x = w * i / steps
            lineTo(x, level + amp * sin(phase + x / w * 6.2831855f))
        }
        lineTo(w, h)
        close()
    }
    drawPath(water, Color(0xFF4FA3E0).copy(alpha = 0.55f))
    val bandX = w * shimmer.value
    drawRect(Color.White.copy(alpha = 0.08f), Offset(bandX - w * 0.06f, level), Size(w * 0.12f, h - level))
    if (goalMl >= 500) {
        val marks = goalMl / 500
        for (i in 1 until marks) {
            val y = h * (1f - i.toFloat() / marks)
            drawLine(Color.White.copy(alpha = 0.12f), Offset(w - w * 0.06f, y), Offset(w, y), strokeWidth = 1f)
        }
    }
}
