// Stands in for: material3's FilterChip under the name material.FilterChipComponents.filterChip, as the compiled
// schedule sheet calls it: selected, onClick, the label (a compiled composable lambda), the modifier, enabled, the
// leading and trailing icons, the shape, the colours (material.FilterChipColors), the elevation, the border and the
// interaction source, then the composer and its two changed words. The compiled call hands no defaults mask: a null
// stands for material3's default, and the false in enabled's place is that slot's placeholder (material3's default,
// enabled, is kept).
@file:JvmName("FilterChipComponents")
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun filterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: Any,
    modifier: Modifier?,
    enabled: Boolean,
    leadingIcon: Any?,
    trailingIcon: Any?,
    shape: Shape?,
    colors: FilterChipColors,
    elevation: SelectableChipElevation?,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource?,
) = FilterChip(
    selected = selected,
    onClick = onClick,
    label = label as @Composable () -> Unit,
    modifier = modifier ?: Modifier,
    leadingIcon = leadingIcon as (@Composable () -> Unit)?,
    trailingIcon = trailingIcon as (@Composable () -> Unit)?,
    shape = shape ?: FilterChipDefaults.shape,
    colors = colors.chipColors(),
    elevation = elevation ?: FilterChipDefaults.filterChipElevation(),
    border = border ?: FilterChipDefaults.filterChipBorder(enabled = true, selected = selected),
    interactionSource = interactionSource,
)
