@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * The day ring and day line of the dashboard in the form the compiled restarts (ComposeCall kind 0,
 * RecomposeLambda kind 0) call them: the colour as the packed long Java passes. Java cannot call the
 * Kotlin ones, whose names are mangled by their Color parameter; these hand on to them.
 */

@Composable
fun DayRing(value: String, caption: String, label: String, fraction: Float, color: Long, onClick: () -> Unit) =
    DayRing(value, caption, label, fraction, Color(color.toULong()), onClick)

@Composable
fun DayLine(label: String, value: String, fraction: Float, color: Long, onClick: () -> Unit) =
    DayLine(label, value, fraction, Color(color.toULong()), onClick)
