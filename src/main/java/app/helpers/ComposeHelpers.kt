package app.helpers

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * Lost from the first commit, written from its callers (IslandContentLambda kind 3, the restart of
 * the label): a one-line label of [text] at [fontSize] (sp) in the surrounding content colour,
 * dimmed while not [enabled].
 */
object ComposeHelpers {
    @JvmStatic
    @Composable
    fun labelContent(text: String, fontSize: Float, modifier: Modifier, enabled: Boolean) {
        val color = LocalContentColor.current
        Text(
            text,
            modifier = modifier,
            color = if (enabled) color else color.copy(alpha = 0.38f),
            fontSize = fontSize.sp,
            maxLines = 1,
        )
    }
}
