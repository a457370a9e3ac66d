// Stands in for androidx.compose.material3's Snackbar(modifier, action, dismissAction, actionOnNewLine, shape,
// containerColor, contentColor, actionContentColor, dismissActionContentColor, content) under the invented name
// material.SurfaceCard.card (ScreenLambda7's curse error message); the colours come as raw longs and a null
// shape / 0 colour stands for the library's own default (SnackbarDefaults).
package material

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object SurfaceCard {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun card(
        modifier: Modifier,
        action: ComposableLambda?,
        dismissAction: ComposableLambda?,
        actionOnNewLine: Boolean,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        actionContentColor: Long,
        dismissActionContentColor: Long,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Snackbar(
                modifier = modifier,
                action = action?.let { a -> { a.invoke(currentComposer, 0) } },
                dismissAction = dismissAction?.let { d -> { d.invoke(currentComposer, 0) } },
                actionOnNewLine = actionOnNewLine,
                shape = shape ?: SnackbarDefaults.shape,
                containerColor = color(containerColor, SnackbarDefaults.color),
                contentColor = color(contentColor, SnackbarDefaults.contentColor),
                actionContentColor = color(actionContentColor, SnackbarDefaults.actionContentColor),
                dismissActionContentColor = color(dismissActionContentColor, SnackbarDefaults.dismissActionContentColor),
                content = { content.invoke(currentComposer, 0) },
            )
        }
        // [changed] describes the callers' argument order, not the body's (which takes none).
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun color(value: Long, default: Color): Color = if (value == 0L) default else Color(value.toULong())
}
