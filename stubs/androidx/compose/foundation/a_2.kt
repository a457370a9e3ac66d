// Stands in for the shrunk foundation helper class androidx.compose.foundation.a_2 that the compiled
// callers use: b/c are Modifier.background (colour as a packed Color long with a shape, colour alone),
// g and f are Modifier.clickable and j Modifier.combinedClickable in their shortened "$default" forms (receiver first, the
// given arguments, and a mask whose bit i set means "parameter i of the real clickable takes its
// default"). Everything hands on to the real foundation functions.
@file:JvmName("a_2")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

fun c(modifier: Modifier, color: Long): Modifier =
    modifier.background(Color(color.toULong()), RectangleShape)

// clickable(enabled, onClickLabel, role, onClick)
fun g(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (isDefault(mask, 0)) true else enabled,
        onClickLabel = if (isDefault(mask, 1)) null else onClickLabel,
        onClick = onClick,
    )

// combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, onClick), with the
// given enabled, onLongClick and onClick (j: IndexedItemRow's verse row)
@OptIn(ExperimentalFoundationApi::class)
fun j(modifier: Modifier, enabled: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.combinedClickable(
        enabled = if (isDefault(mask, 0)) true else enabled,
        onLongClick = if (isDefault(mask, 4)) null else onLongClick,
        onClick = onClick,
    )

// clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
fun f(
    modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, onClick: () -> Unit, mask: Int,
): Modifier =
    modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (isDefault(mask, 2)) true else enabled,
        onClickLabel = if (isDefault(mask, 3)) null else onClickLabel,
        onClick = onClick,
    )
