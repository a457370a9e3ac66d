package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The chart legend's entry (CurseInstrumentsKt.kt's [Legend]: a small swatch of the colour, then the label) as its
 * restart lambda (ComposableInvoker4 kind 1) calls it: the [color] packed as a long, then the composer and the
 * flags. Kotlin cannot pass a composer to a composable, so this hands on to it.
 */
@Suppress("UNCHECKED_CAST")
fun Legend(label: String, color: Long, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { Legend(label, Color(color.toULong())) }
    (body as (Composer, Int) -> Unit)(composer, changed and 1)
}
