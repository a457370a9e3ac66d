// Stands in for: androidx.compose.material3's buttons under a short name (w0.v1_2): b = Button,
// h = TextButton, c = FilledIconButton, j = IconButtonDefaults.filledIconButtonColors(container,
// content), with material3's parameters and defaults in the same order (a null stands for the
// library's own default), so the compiled call (..., Composer, changed[, defaults]) lines up.
// Colours come in as their raw longs; the content comes in as the compiled lambda (a ComposableLambda)
// and is handed on as the slot it is.
@file:JvmName("v1_2")
@file:Suppress("UNCHECKED_CAST")

package w0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compat.compose.color

@Composable
fun b(
    onClick: () -> Unit,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    Button(
        onClick,
        modifier ?: Modifier,
        enabled,
        shape ?: ButtonDefaults.shape,
        colors ?: ButtonDefaults.buttonColors(),
        elevation ?: ButtonDefaults.buttonElevation(),
        border,
        contentPadding ?: ButtonDefaults.ContentPadding,
        interactionSource,
        { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) },
    )
}

@Composable
fun h(
    onClick: () -> Unit,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    TextButton(
        onClick,
        modifier ?: Modifier,
        enabled,
        shape ?: ButtonDefaults.textShape,
        colors ?: ButtonDefaults.textButtonColors(),
        elevation,
        border,
        contentPadding ?: ButtonDefaults.TextButtonContentPadding,
        interactionSource,
        { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) },
    )
}

@Composable
fun c(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: IconButtonColors,
    interactionSource: MutableInteractionSource?,
    content: Any,
) {
    FilledIconButton(onClick, modifier, enabled, shape, colors, interactionSource, content as @Composable () -> Unit)
}

@Composable
fun j(containerColor: Long, contentColor: Long): IconButtonColors =
    IconButtonDefaults.filledIconButtonColors(color(containerColor), color(contentColor))
