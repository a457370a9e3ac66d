package app.ui.components3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The kinds of frosted surface a workout sheet lays out: a small [Chip] (a lift of the chain, an
 * icon well) and a full-width [Pane] (a mode card), each with its corner radius and fill alpha.
 * Used by ManualWorkoutScreenKt.
 */
enum class SurfaceStyle(val radius: Dp, val fill: Float) {
    Chip(12.dp, 0.62f),
    Pane(20.dp, 0.70f),
}
