// Stands in for: androidx.compose.ui.text.TextMeasurer.measure (String form), whose compiled name is
// mangled (measure-wNUYSr0 and its $default bridge) and so cannot be called from Java. The
// decompiled files call it as Density.measure / Density.measure$default / Density.measureText with
// the measurer first, then the text and style, then a placeholder and the compiled default mask;
// every such call leaves overflow and the later arguments to their defaults (measureText also sets
// maxLines, single-line, unwrapped).
@file:JvmName("TextMeasures")

package compat.compose

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

fun measure(measurer: TextMeasurer, text: String, style: TextStyle, overflow: Int, mask: Int): TextLayoutResult =
    measurer.measure(text, style)

@JvmName("measure\$default")
fun measureDefault(measurer: TextMeasurer, text: String, style: TextStyle, overflow: Int, mask: Int): TextLayoutResult =
    measurer.measure(text, style)

fun measureText(measurer: TextMeasurer, text: String, style: TextStyle, maxLines: Int, mask: Int): TextLayoutResult =
    measurer.measure(text, style, softWrap = false, maxLines = maxLines)
