// Stands in for: material3's FloatingActionButton (androidx.compose.material3.FloatingActionButtonKt
// .FloatingActionButton-X-z6DiA, a name Java cannot spell) under the name app.ui5.ActionButton, as the compiled
// schedule page calls it: onClick, the modifier, the shape (null: the default), the container and content colours as
// raw colour longs, the elevation and the interaction source (null: the defaults), the content (a compiled composable
// lambda with no receiver), then the composer and the changed flags.
@file:Suppress("UNCHECKED_CAST")

package app.ui5

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object ActionButton {
    @JvmStatic
    @Composable
    fun show(
        onClick: () -> Unit,
        modifier: Modifier,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        elevation: FloatingActionButtonElevation?,
        interactionSource: MutableInteractionSource?,
        content: Any,
    ) = FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape ?: FloatingActionButtonDefaults.shape,
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
        interactionSource = interactionSource,
        content = content as @Composable () -> Unit,
    )
}
