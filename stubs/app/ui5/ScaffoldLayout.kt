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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ScaffoldLayout {
    /** The compiled call's form: the ten slots, then the composer and the caller's change flags. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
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
        composer: Composer,
        changed: Int,
    ) {
        val slots = arrayOf<Any?>(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, containerColor, contentColor, contentWindowInsets, content)
        (body as ComposableLambda).invoke(slots, composer, 0)
    }

    /** The Scaffold itself, its slots in the order show takes them (the FAB position left out). */
    private val body: @Composable (Array<Any?>) -> Unit = { slots ->
        val container = Color((slots[5] as Long).toULong())
        val contentColor = slots[6] as Long
        val ink = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong())
        @Suppress("UNCHECKED_CAST")
        Scaffold(
            modifier = (slots[0] as Modifier?) ?: Modifier,
            topBar = (slots[1] as (@Composable () -> Unit)?) ?: {},
            bottomBar = (slots[2] as (@Composable () -> Unit)?) ?: {},
            snackbarHost = (slots[3] as (@Composable () -> Unit)?) ?: {},
            floatingActionButton = (slots[4] as (@Composable () -> Unit)?) ?: {},
            containerColor = container,
            contentColor = ink,
            contentWindowInsets = slots[7] as WindowInsets,
            // The compiled content lambda is called in its compiled form (a cast to a composable function type
            // checks the arity, which a ComposableLambdaImpl does not report as 3).
            content = { padding: PaddingValues -> (slots[8] as ComposableLambda).invoke(padding, currentComposer, 0) },
        )
    }
}
