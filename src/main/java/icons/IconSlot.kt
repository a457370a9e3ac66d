package icons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Used by the tool cards.

/**
 * A square slot of [size] for a small icon, centred, announced by [label] (the quest title the
 * quest rows pass) to accessibility services. Its compiled restart (RecomposeContentBlock, where the
 * name is ListUtils.contentBlock) calls it from Java, hence the unmangled name.
 */
@Composable
@JvmName("IconSlot")
fun IconSlot(label: String, size: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier.size(size).semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** A service's brand mark: a small round badge in the brand [color] (the message card's corner). */
@Composable
fun BrandMark(modifier: Modifier, color: Color) {
    Canvas(modifier.size(14.dp)) {
        drawCircle(color)
        drawCircle(Color.White, radius = size.minDimension * 0.18f)
    }
}
