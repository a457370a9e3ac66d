package app.code.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * ToolDisplay.kt's CodeIcon as its compiled restart lambda (ComposableInvoker kind 2) calls it: the icon's
 * resource, its tint packed as a long, its size in dp, the modifier, then the composer, the change flags and the
 * defaults mask (bit 3 leaves the modifier at its default). Java cannot spell the composable's mangled name, so
 * this hands on to it.
 */
object ToolDisplayCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun CodeIcon(iconRes: Int, tint: Long, size: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val shown = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = { CodeIcon(iconRes, Color(tint.toULong()), size.dp, shown) }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
