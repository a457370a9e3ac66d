// Stands in for: androidx.compose.material3.ScaffoldKt's Scaffold(modifier, topBar, bottomBar, snackbarHost,
// floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content)
// under the name app.ui5.ScaffoldLayout.show, as the compiled caller (app.ui3.ScreenLambda) passes it: no defaults
// mask, nulls for the slots it leaves out, the FAB position as its raw int (0 start, 1 center, 2 end, 3 end
// overlay), colours as raw longs, where a content colour of 0 (the compiled call's stand-in for the default) takes
// contentColorFor(containerColor). A top-level function (no receiver), so the compiled call's one changed int lines up.
@file:JvmName("ScaffoldLayout")

package app.ui5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compat.compose.color as rawColor

@Composable
fun show(
    modifier: Modifier?,
    topBar: (@Composable () -> Any?)?,
    bottomBar: (@Composable () -> Any?)?,
    snackbarHost: (@Composable () -> Any?)?,
    floatingActionButton: (@Composable () -> Any?)?,
    fabPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: WindowInsets,
    content: @Composable (PaddingValues) -> Any?,
) {
    val container = rawColor(containerColor)
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = { topBar?.invoke() },
        bottomBar = { bottomBar?.invoke() },
        snackbarHost = { snackbarHost?.invoke() },
        floatingActionButton = { floatingActionButton?.invoke() },
        floatingActionButtonPosition = when (fabPosition) {
            1 -> FabPosition.Center
            2 -> FabPosition.End
            3 -> FabPosition.EndOverlay
            else -> FabPosition.Start
        },
        containerColor = container,
        contentColor = if (contentColor == 0L) contentColorFor(container) else rawColor(contentColor),
        contentWindowInsets = contentWindowInsets,
    ) { padding -> content(padding) }
}
