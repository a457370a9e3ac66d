/*
 * Shows a full-screen panel that lists dropped items as bordered chips, which grow and fade in
 * once on first appearance; a tap anywhere calls onDismiss. LootReveal owns a single visible flag,
 * switches it on right after the first frame and passes it to every LootChip. Each chip animates
 * its scale and alpha toward targets chosen by that flag and takes its colour and border width
 * from the drop's rarity.
 */
package global.tar.greatsage.ui.screens.system

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.ItemDrop
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType

/**
 * Full-screen loot drop reveal. Items pop in with scale + fade.
 * Tap anywhere to dismiss.
 */
@Composable
fun LootReveal(
    drops: List<ItemDrop>,
    onDismiss: () -> Unit
) {
    // Starts false so the first frame draws every chip at scale 0.7 and alpha 0; remember keeps
    // the flag across recompositions, so the pop-in runs only once while this screen stays
    // composed.
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once after the first composition, and the change of target is what
    // starts each chip's animation; starting with true would draw the chips at full size with no
    // pop-in.
    LaunchedEffect(Unit) { visible = true }

    // With indication null, the tap that dismisses the screen shows no ripple, and it is caught
    // anywhere on the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                "ITEMS ACQUIRED",
                color = SageColors.rarityLeg,
                style = SageType.monoLabel.copy(fontSize = 12.sp, letterSpacing = 4.sp)
            )

            Spacer(Modifier.height(4.dp))

            // Every chip reads the same flag, so all of them animate together rather than one
            // after another; an empty list shows only the two labels.
            drops.forEach { drop ->
                LootChip(drop = drop, visible = visible)
            }

            Spacer(Modifier.height(4.dp))
            Text(
                "TAP TO DISMISS",
                color = SageColors.textMuted,
                style = SageType.monoLabel.copy(fontSize = 10.sp, letterSpacing = 2.sp)
            )
        }
    }
}

@Composable
private fun LootChip(drop: ItemDrop, visible: Boolean) {
    val col = rarityColor(drop.rarity)
    val border = rarityBorderDp(drop.rarity).dp
    val scale by animateFloatAsState(
        targetValue = if (visible) 1f else 0.7f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow),
        label = "chip_scale_${drop.key}"
    )
    // A stiffer spring than the scale's, so the chip is fully opaque before its size settles.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium),
        label = "chip_alpha_${drop.key}"
    )

    // Scaling inside graphicsLayer leaves the measured size unchanged, so the column spacing holds
    // still during the pop-in, and background, border and text all scale and fade as one.
    Row(
        modifier = Modifier
            .graphicsLayer { scaleX = scale; scaleY = scale; this.alpha = alpha }
            .background(SageColors.bgElevated)
            .border(border, col, Ck.panel)
            .padding(horizontal = 22.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            drop.rarity.uppercase(),
            color = col,
            fontSize = 9.sp,
            letterSpacing = 1.5.sp
        )
        Text(
            drop.name,
            color = SageColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // A quantity of 3 shows "x3"; 1 or less shows no count.
        if (drop.quantity > 1) {
            Text(
                "x${drop.quantity}",
                color = col,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
