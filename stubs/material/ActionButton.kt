// Stands in for: material3's Button under the name material.ActionButton.create, as the compiled schedule sheet calls
// it: onClick, the modifier, enabled, the shape, the colours, the elevation, the border, the content padding, the
// interaction source and the content (a compiled composable lambda over RowScope), then the composer, the changed
// flags and the defaults mask (a defaulted or null slot takes material3's default).
@file:JvmName("ActionButton")
@file:Suppress("UNCHECKED_CAST")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun create(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) = Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape ?: ButtonDefaults.shape,
    colors = colors ?: ButtonDefaults.buttonColors(),
    elevation = elevation ?: ButtonDefaults.buttonElevation(),
    border = border,
    contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
    interactionSource = interactionSource,
    content = { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) },
)
