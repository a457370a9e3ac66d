package app.math

import androidx.compose.ui.graphics.drawscope.DrawScope

// Small size sums of the drawing lambdas (app.chart.JobLambda).

/** [value] divided by [divisor] (integer division): divideBy(6, 300) is 50. */
fun divideBy(divisor: Int, value: Int): Int = value / divisor

/** [fraction] of the scope's smaller side. */
fun sizeFraction(scope: DrawScope, fraction: Float): Float = scope.size.minDimension * fraction

/** The scope's width divided by [divisor]. */
fun widthDividedBy(scope: DrawScope, divisor: Float): Float = scope.size.width / divisor
