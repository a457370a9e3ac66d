// Facade for the app's app.ui.components3.ToolCardsKt under the same simple name (ToolCardsKt): dayDial with the
// colour as the raw long the compiled callers pass (Java cannot spell the mangled dayDial-FNF3uiM); it hands on to
// app.ui.components3.dayDial.
@file:JvmName("ToolCardsKt")

package compat.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun dayDial(done: List<Boolean>, label: String, color: Long, modifier: Modifier) =
    app.ui.components3.dayDial(done, label, Color(color.toULong()), modifier)
