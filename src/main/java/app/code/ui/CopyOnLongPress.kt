package app.code.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.screens3.ScreenLambda4

/**
 * Modifier.copyOnLongPress (CodeParts.kt:70), used by CodeParts.kt's codeMark and its composed body,
 * ScreenLambda4's kind 25 (a long press copies [text] to the clipboard under [label]).
 */
@Suppress("UNCHECKED_CAST")
fun Modifier.copyOnLongPress(text: String?, label: String?): Modifier =
    composed(factory = ScreenLambda4(25, text, label) as @Composable Modifier.() -> Modifier)
