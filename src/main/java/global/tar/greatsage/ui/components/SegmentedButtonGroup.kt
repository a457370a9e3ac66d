/*
 * Draws a row of equal-width selectable labels inside a bordered panel, where the caller owns the
 * selection: it passes selectedIndex in and gets tapped indices back through onSelect, so the
 * highlight moves only when the caller changes selectedIndex. Each option becomes a
 * SegmentedButton that derives three animated values from its isSelected flag: fill opacity,
 * highlight scale and label colour.
 */
package global.tar.greatsage.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors

/**
 * 分段控件。
 * - 容器：bg_card + 0.8dp border_subtle + panel shape + padding 4dp
 * - 选中按钮：clip(8dp) bg(cyan.copy(alpha=0.15f)) + 文字 cyan + scale 0.85→1.0 spring(damping=1.0,stiffness=1500f)
 * - 未选中按钮：文字 text_muted，无填充
 * - 填充透明度 200ms，FastOutSlowInEasing
 */
@Composable
fun SegmentedButtonGroup(
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 36.dp,
) {
    Surface(
        modifier = modifier,
        shape = PanelShapes.panel,
        color = SageColors.bgCard,
        border = BorderStroke(0.8.dp, SageColors.borderSubtle),
        tonalElevation = 0.dp,
    ) {
        // The 4dp padding keeps the buttons inset from the panel's border on every side.
        Row(
            modifier = Modifier.padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) splits the row width evenly between the options. A selectedIndex outside
            // 0 until options.size matches no button, so nothing is highlighted, and an empty list
            // leaves just the empty panel.
            options.forEachIndexed { i, label ->
                SegmentedButton(
                    label = label,
                    isSelected = selectedIndex == i,
                    onClick = { onSelect(i) },
                    modifier = Modifier.weight(1f),
                    height = height,
                )
            }
        }
    }
}

/**
 * One option, drawn as a highlight layer with the label on top. pillAlpha runs from 0 to 1 and is
 * scaled by 0.15 only where the fill is drawn, so halfway through the fade (0.5) the fill alpha is
 * 0.075.
 */
@Composable
private fun SegmentedButton(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp,
) {
    // 选中时 alpha 0.15f，未选中时 0f
    val pillAlpha by animateFloatAsState(
        targetValue = if (isSelected) 1f else 0f,
        animationSpec = androidx.compose.animation.core.tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing,
        ),
        label = "segPillAlpha",
    )
    // 弹簧缩放：未选中 0.85，选中 1.0
    val pillScale by animateFloatAsState(
        targetValue = if (isSelected) 1f else 0.85f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,  // = 1.0f
            stiffness = 1500f,
        ),
        label = "segPillScale",
    )
    // The label colour fades over the same 200ms as the fill but with the default tween easing.
    val labelColor by animateColorAsState(
        targetValue = if (isSelected) SageColors.accentCyan else SageColors.textMuted,
        animationSpec = androidx.compose.animation.core.tween(durationMillis = 200),
        label = "segLabelColor",
    )
    // 用 MutableInteractionSource + clickable，避免 ripple 影响视觉
    val interactionSource = androidx.compose.runtime.remember {
        // remember keeps one interaction source across recompositions, so clickable keeps tracking
        // the same press state.
        androidx.compose.foundation.interaction.MutableInteractionSource()
    }
    // The children are drawn in order, so the fill layer sits under the text. Because the pill
    // scales inside this box, at 0.85 it shrinks toward the centre without changing the button's
    // layout size.
    Box(
        modifier = modifier
            .height(height)
            .clickable(
                interactionSource = interactionSource,
                indication = null,  // 关键：无水波纹/涟漪/stateLayer
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // 选中态填充层
        Box(
            modifier = Modifier
                .fillMaxSize()
                .scale(pillScale)
                .clip(RoundedCornerShape(8.dp))
                .background(SageColors.accentCyan.copy(alpha = pillAlpha * 0.15f)),
        )
        // The font weight switches at once when the selection changes, while the colour is still
        // animating.
        Text(
            text = label,
            color = labelColor,
            fontSize = 12.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}
