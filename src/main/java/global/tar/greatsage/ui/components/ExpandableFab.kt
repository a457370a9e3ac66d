/*
 * Draws a floating action button that toggles a column of labeled action rows above it, driven by
 * one remembered expanded flag. Tapping the main button flips the flag. Every row's scale and
 * alpha, and the main icon's rotation, animate toward targets read from that flag, so all pieces
 * change together in one recomposition. Choosing a row runs its onClick and then clears the flag,
 * which collapses the menu.
 */
package global.tar.greatsage.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageColors

/**
 * Each FabOption supplies the label, icon and onClick one row needs, and rows appear in list
 * order, top to bottom, above the main button.
 */
@Composable
fun ExpandableFab(
    options: List<FabOption>,
    modifier: Modifier = Modifier
) {
    // Held with remember, so the open state lasts across recompositions but resets if this
    // composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    // Main button rotation: + → × (45°)
    val iconRotation by animateFloatAsState(
        targetValue = if (expanded) 45f else 0f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium),
        label = "fabRotate"
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Action buttons — staggered scale and fade
        options.forEachIndexed { index, opt ->
            // Per-item stagger offset; only the opening fade uses it
            val delay = if (expanded) index * 40 else (options.size - 1 - index) * 30

            // Animation state is tied to the call position inside the loop, so if options change
            // order, a row's running animation carries over to whatever option now sits at that
            // index.
            val itemScale by animateFloatAsState(
                targetValue = if (expanded) 1f else 0.4f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMedium
                ),
                label = "itemScale$index"
            )

            val itemAlpha by animateFloatAsState(
                targetValue = if (expanded) 1f else 0f,
                animationSpec = tween(
                    durationMillis = if (expanded) delay + 180 else 100,
                    easing = FastOutSlowInEasing
                ),
                label = "itemAlpha$index"
            )

            // Scale and alpha only change drawing, so collapsed rows still take up their full
            // layout space; enabled = expanded keeps those invisible rows from taking taps.
            Row(
                modifier = Modifier
                    .scale(itemScale)
                    .alpha(itemAlpha)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = expanded
                    ) {
                        opt.onClick()
                        // Cleared after the action so the menu closes whether or not onClick
                        // changes any other state.
                        expanded = false
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Label pill
                Surface(
                    shape = Ck.panel,
                    color = SageColors.bgElevated,
                    border = BorderStroke(1.dp, SageColors.borderSubtle)
                ) {
                    Text(
                        opt.label,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                        color = SageColors.textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Circle icon button
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(SageColors.bgElevated),
                    contentAlignment = Alignment.Center
                ) {
                    // Reuses the label as the description so the icon is announced with the same
                    // text shown in the pill.
                    Icon(
                        opt.icon,
                        contentDescription = opt.label,
                        tint = SageColors.accentCyan,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }

        // Main FAB button
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape)
                .background(SageColors.accentCyan)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { expanded = !expanded },
            contentAlignment = Alignment.Center
        ) {
            // The description follows the flag so assistive services announce the action a tap
            // will take.
            Icon(
                CkIcons.Add,
                contentDescription = if (expanded) "Close" else "Add",
                tint = Color.White,
                modifier = Modifier.size(26.dp).rotate(iconRotation)
            )
        }
    }
}
