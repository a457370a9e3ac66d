@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass
package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The dashboard's rows and rings as their Java callers (ComposeCall, RecomposeLambda) call them: with
 * the colour as its packed long, which Kotlin's Color-taking functions of DashboardScreenKt.kt cannot
 * take from Java (their JVM names are mangled). Each hands on to that function. One part of the
 * DashboardScreenKt facade.
 */

@Composable
fun DayRing(value: String, caption: String, label: String, fraction: Float, color: Long, onClick: () -> Unit) {
    DayRing(value, caption, label, fraction, Color(color.toULong()), onClick)
}

@Composable
fun DayLine(label: String, value: String, fraction: Float, color: Long, onClick: () -> Unit) {
    DayLine(label, value, fraction, Color(color.toULong()), onClick)
}

/**
 * StatColumn as its restart (TextBlockLambda kind 0) calls it: the colour as its packed long, left at
 * white when the default mask's bit 8 is set.
 */
@Composable
@JvmName("StatColumn")
fun statColumnPacked(label: String, value: String, modifier: androidx.compose.ui.Modifier, color: Long = Color.White.value.toLong()) {
    StatColumn(label, value, modifier, Color(color.toULong()))
}
