// Stands in for compose-ui-text's FontStyle constructor (the value class's box, which Java cannot spell) as the
// compiled text calls write it, `new FontStyle(n)` (0 Normal, 1 Italic): the boxed androidx FontStyle.
@file:JvmName("FontStyles")

package compat.compose

import androidx.compose.ui.text.font.FontStyle

/** The boxed FontStyle of [value] (0 Normal, 1 Italic). */
fun fontStyle(value: Int): FontStyle? = FontStyle(value)
