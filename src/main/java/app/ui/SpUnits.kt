package app.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Used by the engine room's lists: [value] whole sp as the TextUnit a text's fontSize takes, e.g.
 * intToSp(12) is 12.sp.
 */
fun intToSp(value: Int): TextUnit = value.sp
