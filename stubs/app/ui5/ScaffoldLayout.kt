// Stands in for: androidx.compose.material3.Scaffold (ScaffoldKt.Scaffold-TvnljyQ, a name Java cannot spell)
// under the name app.ui5.ScaffoldLayout.show, as the app root's compiled lambda calls it: modifier, top bar,
// bottom bar, snackbar host, floating action button, its position, container and content colours (raw
// longs; a content colour of 0 means none given: the colour for the container), the content's window
// insets and the content, each slot a compiled lambda or null. The FAB position is passed as the raw int
// of FabPosition, whose constructor Java cannot reach; the slot keeps material3's default position.
@file:JvmName("ScaffoldLayoutKt")

package app.ui5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.FabPosition
import compat.compose.color as rawColor

object ScaffoldLayout {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    @JvmStatic
    fun show(
        modifier: Modifier?,
        topBar: ComposableLambda?,
        bottomBar: ComposableLambda?,
        snackbarHost: ComposableLambda?,
        floatingActionButton: ComposableLambda?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets,
        content: ComposableLambda,
    ) {
        val container = Color(containerColor.toULong())
        val ink = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong())
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = (topBar as (@Composable () -> Unit)?) ?: {},
            bottomBar = (bottomBar as (@Composable () -> Unit)?) ?: {},
            snackbarHost = (snackbarHost as (@Composable () -> Unit)?) ?: {},
            floatingActionButton = (floatingActionButton as (@Composable () -> Unit)?) ?: {},
            containerColor = container,
            contentColor = ink,
            contentWindowInsets = contentWindowInsets,
            content = content as @Composable (PaddingValues) -> Unit,
        )
    }

    val container = rawColor(containerColor)
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = { topBar?.invoke() },
}
