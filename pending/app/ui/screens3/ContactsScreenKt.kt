package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui.style.AppShapes
import app.ui.style.pressClickable
import app.ui.surface.themedSurface

// Contacts screen pieces: the action tile, the letter scrubber and the
// relationship chip row.

val relationships = listOf("family", "friend", "partner", "client", "colleague")

@Composable
fun ActionTile(item: ActionItem, selected: Boolean, modifier: Modifier) {
    // A small icon (20dp) with a caption beneath, in a 64dp tall tile.
    // Selected state uses a brighter tint and a filled background.
    val tint = if (selected) ThemeColors.activeScheme.highlight else ThemeColors.activeScheme.primary
    val itemModifier = modifier.height(64.dp)
    val itemDecor = if (selected) {
        Modifier.clip(AppShapes.tile).background(ThemeColors.activeScheme.highlightContainer)
    } else {
        Modifier.themedSurface(AppShapes.tile)
    }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = itemModifier.then(itemDecor).pressClickable(onClick = item.onClick)
    ) {
        // A resource icon wins over a vector icon. With neither, only the caption is shown.
        if (item.iconRes != null) {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = item.label,
                modifier = Modifier.size(20.dp),
                tint = tint
            )
        } else if (item.icon != null) {
            Icon(
                item.icon,
                contentDescription = item.label,
                modifier = Modifier.size(20.dp),
                tint = tint
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = item.label,
            color = tint,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/** Letter scrubber. Dragging highlights and jumps to a letter.
 *  Renders a floating letter bubble at the drag position for feedback. */
@Composable
fun AlphaScrubber(
    letters: List<Char>,
    modifier: Modifier,
    onJump: (Char) -> Unit
) {
    var active by remember { mutableStateOf<Char?>(null) }
    var barTop by remember { mutableFloatStateOf(0f) }
    // Starts at 1 rather than 0 so the division in pick cannot divide by zero before the first
    // size report.
    var barHeight by remember { mutableFloatStateOf(1f) }
    // pointerInput is keyed on Unit, so the gesture block is never restarted. These wrappers let
    // it see the latest callback and letters instead of the ones from the first composition.
    val jump by rememberUpdatedState(onJump)
    val lettersNow by rememberUpdatedState(letters)
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(vertical = 120.dp)
    ) {
        // column of letters spread over the full strip height.
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxHeight()
                .width(28.dp)
                .onSizeChanged { barHeight = it.height.toFloat() }
                .pointerInput(Unit) {
                    // Maps the touch position on the strip to a letter.
                    fun pick(y: Float) {
                        val list = lettersNow
                        // With no letters the drag changes no state and never calls onJump.
                        if (list.isEmpty()) return
                        // The clamped position is stored because it also places the bubble, which
                        // keeps the bubble within the strip.
                        barTop = y.coerceIn(0f, barHeight)
                        // Scales the clamped touch position to a letter slot. With a 400px strip
                        // and 26 letters, y = 200 gives 13; y = 400 gives 26, which is clamped to
                        // the last index, 25.
                        val index = (barTop / barHeight * list.size).toInt().coerceIn(0, list.size - 1)
                        val ch = list[index]
                        // Fires onJump only when the letter changes, so dragging within one slot
                        // does not jump again on every move event.
                        if (active != ch) {
                            active = ch
                            jump(ch)
                        }
                    }
                    // Ending or cancelling the drag clears the active letter, which hides the
                    // bubble.
                    detectVerticalDragGestures(
                        onDragStart = { pick(it.y) },
                        onDragEnd = { active = null },
                        onDragCancel = { active = null },
                        onVerticalDrag = { change, _ -> pick(change.position.y) }
                    )
                }
        ) {
            for (ch in letters) {
                val isActive = active == ch
                Text(
                    text = ch.toString(),
                    color = if (isActive) ThemeColors.activeScheme.primary else ThemeColors.activeScheme.textMuted,
                    fontSize = 11.sp, fontWeight = FontWeight.Medium
                )
            }
        }
        // active-letter bubble floats left of the strip
        val bubbleLetter = active
        if (bubbleLetter != null) {
            // The bubble is 56dp, so shifting it up by 28dp centres it on the touch point.
            val bubbleY = with(LocalDensity.current) { barTop.toDp() }
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .offset(x = (-68).dp, y = bubbleY - 28.dp)
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.activeScheme.primary)
            ) {
                Text(text = bubbleLetter.toString(), color = ThemeColors.activeScheme.onPrimary, fontSize = 26.sp,
                    fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

@Composable
fun BondRow(counts: Map<String, Int>, total: Int, selected: String?, onSelect: (String?) -> Unit) {
    val all = relationships + "other"
    // Only relationships with a positive count get a chip, and "other" always comes last.
    val rel = all.filter { (counts[it] ?: 0) > 0 }
    // With fewer than two chips, filtering would not narrow anything, so a spacer keeps the
    // vertical gap instead.
    if (rel.size < 2) {
        Spacer(modifier = Modifier.height(16.dp))
        return
    }
    LazyRow(
        contentPadding = PaddingValues(16.dp, 14.dp, 16.dp, 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(rel) { r ->
            val l = r.replaceFirstChar { ch -> ch.uppercase() }
            FilterChip(
                selected = selected == r,
                onClick = { onSelect(if (selected == r) null else r) },
                label = { Text(text = l + " (" + (counts[r] ?: 0) + ")") }
            )
        }
    }
}
