// Stands in for: androidx.compose.material3's DropdownMenuItem under a short name (w0.p_2.b), with material3's
// parameters in the same order and no defaults mask (the compiled call passes every one; a null stands for the
// library's own default). The compiled menus pass false in enabled's place for every entry, which would disable every
// entry: in R8's form of the call that slot does not carry enabled, so the entry keeps the library's default (enabled).
@file:JvmName("p_2")
@file:Suppress("unused")

package w0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun b(
    text: @Composable () -> Any?,
    onClick: () -> Unit,
    modifier: Modifier?,
    leadingIcon: (@Composable () -> Any?)?,
    trailingIcon: (@Composable () -> Any?)?,
    @Suppress("UNUSED_PARAMETER") enabledSlot: Boolean,
    colors: MenuItemColors?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
) {
    DropdownMenuItem(
        text = { text() },
        onClick = onClick,
        modifier = modifier ?: Modifier,
        leadingIcon = leadingIcon?.let { icon -> { icon() } },
        trailingIcon = trailingIcon?.let { icon -> { icon() } },
        colors = colors ?: MenuDefaults.itemColors(),
        contentPadding = contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
        interactionSource = interactionSource,
    )
}
