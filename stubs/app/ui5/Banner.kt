// Stands in for: material3's Snackbar (androidx.compose.material3.SnackbarKt.Snackbar-eQBnUkQ, a name Java cannot
// spell) under the name app.ui5.Banner, as the compiled schedule page calls it: the modifier, the action and the
// dismiss action (compiled composable lambdas or null), actionOnNewLine, the shape (null: the default), the
// container, content, action content and dismiss action content colours as raw colour longs (0: the default), the
// content, then the composer and the changed flags.
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("Banner")

package app.ui5

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

private fun colorOr(value: Long, default: Color): Color = if (value == 0L) default else Color(value.toULong())

@Composable
fun show(
    modifier: Modifier,
    action: Any?,
    dismissAction: Any?,
    actionOnNewLine: Boolean,
    shape: Shape?,
    containerColor: Long,
    contentColor: Long,
    actionContentColor: Long,
    dismissActionContentColor: Long,
    content: Any,
) = Snackbar(
    modifier = modifier,
    action = action as (@Composable () -> Unit)?,
    dismissAction = dismissAction as (@Composable () -> Unit)?,
    actionOnNewLine = actionOnNewLine,
    shape = shape ?: SnackbarDefaults.shape,
    containerColor = colorOr(containerColor, SnackbarDefaults.color),
    contentColor = colorOr(contentColor, SnackbarDefaults.contentColor),
    actionContentColor = colorOr(actionContentColor, SnackbarDefaults.actionContentColor),
    dismissActionContentColor = colorOr(dismissActionContentColor, SnackbarDefaults.dismissActionContentColor),
    content = content as @Composable () -> Unit,
)
