/*
 * Provides the SYSTEM hub's glass look: colour and radius tokens plus composables that draw a
 * backdrop, cards, segment tabs and metric tiles. Every container here goes through
 * Modifier.systemGlass, which clips to a rounded shape, fills it with the card colour and draws a
 * 1dp rim, so the shell is defined in one place. The colour tokens are getters that re-read the
 * palette on each access rather than being fixed when the object loads.
 */
package global.tar.greatsage.ui.screens.system

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import global.tar.greatsage.ui.theme.SageColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageType

/**
 * Theme-aware glass tokens for the SYSTEM hub.
 *
 * Surface and rim colours switch between a dark and a light set depending on
 * whether the active palette's base background is dark.
 */
object SystemGlass {
    /**
     * Dark when the base background's luminance is below 0.5. A near-black base scores close to 0
     * and picks the dark set, while exactly 0.5 counts as light.
     */
    private val dark: Boolean get() = SageColors.bgBase.luminance() < 0.5f
    val bg: Color get() = if (dark) Color(0xFF000000) else Color(0xFFF0F0F0)
    val card: Color
        get() = if (dark) Color(0xFF000000) else Color(0xFFFFFFFF)
    val inner: Color
        get() = if (dark) Color(0xFF0A0A0A) else Color(0xFFE9E9E9)
    val rim: Color
        get() = if (dark) Color(0xFF2A2A2A) else Color(0xFFDBDBDB)
    val rimStrong: Color
        get() = if (dark) Color(0xFF3A3A3A) else Color(0xFFC7C7C7)
    /**
     * Accent and radii are plain vals and stay the same in both themes.
     */
    val accent = Color(0xFFF26522)
    val cardRadius = 16.dp
    val pillRadius = 6.dp
}

// ---------------------------------------------------------------------------
// Glass shell — clipped card fill with a 1dp rim border.
// ---------------------------------------------------------------------------

@Composable
fun SystemGlassBackdrop(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize().background(SystemGlass.bg))
}

/**
 * Clipping comes before the background so the fill is cut to the rounded corners. The border
 * reuses the same shape so the rim follows them. Anything chained after this call, such as padding
 * or click handling, applies inside the clipped area.
 */
fun Modifier.systemGlass(radius: Dp = SystemGlass.cardRadius, elevated: Boolean = true): Modifier {
    val shape = RoundedCornerShape(radius)
    return clip(shape)
        .background(SystemGlass.card)
        .border(
            width = 1.dp,
            color = SystemGlass.rim,
            shape = shape,
        )
}

@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    radius: Dp = SystemGlass.cardRadius,
    padding: Dp = 18.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // Padding is applied after systemGlass, so the fill and rim span the whole card while the
    // content is inset from them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .systemGlass(radius)
            .padding(padding),
        content = content,
    )
}

// ---------------------------------------------------------------------------
// Segment tabs.
// ---------------------------------------------------------------------------

@Composable
fun GlassSegmentTabs(
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 44dp pill minus 4dp padding top and bottom leaves 36dp, which matches each tab's height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .systemGlass(SystemGlass.pillRadius)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        options.forEachIndexed { idx, label ->
            val selected = idx == selectedIndex
            val shape = RoundedCornerShape(SystemGlass.pillRadius)
            // Created once per tab position and kept across recompositions. With indication = null
            // there is no ripple, so the accent fill is the only selection cue.
            val interaction = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .height(36.dp)
                    .clip(shape)
                    .background(
                        if (selected) SystemGlass.accent else Color.Transparent,
                    )
                    .clickable(interactionSource = interaction, indication = null) { onSelect(idx) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = label,
                    style = SageType.monoLabel,
                    color = if (selected) Color.Black else SageColors.textMuted,
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Metric tile — label, large value and optional sub line.
// ---------------------------------------------------------------------------

@Composable
fun GlassMetricTile(
    label: String,
    value: String,
    sub: String? = null,
    accent: Color = SageColors.textPrimary,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .systemGlass(20.dp)
            .then(
                if (onClick != null) {
                    val src = remember { MutableInteractionSource() }
                    Modifier.clickable(interactionSource = src, indication = null, onClick = onClick)
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = SageType.monoSmall,
            color = SageColors.textMuted,
        )
        Text(
            text = value,
            style = SageType.doto.copy(fontSize = 28.sp),
            color = accent,
        )
        // A null sub draws nothing and adds no 4dp gap, but an empty string still takes a row.
        if (sub != null) {
            Text(
                text = sub,
                style = SageType.monoSmall,
                color = SageColors.textMuted.copy(alpha = 0.7f),
            )
        }
    }
}
