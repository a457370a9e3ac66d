package app.sheet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.pages.PageState

/** Padding a sheet host gives the content it holds (insets of the host's chrome); none by default. */
val LocalSheetPadding = compositionLocalOf { PaddingValues(0.dp) }

/**
 * A bottom sheet over the screen: it rests at [peekFraction] of the height and is pulled up to full
 * height (and back) by a vertical drag on it, the state kept in [pageState]. Its content scrolls
 * with [PageState.scroll].
 */
@Composable
fun SheetLayout(pageState: PageState, peekFraction: Float, content: @Composable () -> Unit) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val fraction by animateFloatAsState(
            targetValue = if (pageState.expanded) 1f else peekFraction.coerceIn(0f, 1f),
            label = "sheetHeight",
        )
        val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(maxHeight * fraction)
                .clip(shape)
                .background(Color(0xFF111113))
                .pointerInput(pageState) {
                    // Pulling up opens the sheet, pushing down brings it back to its peek height.
                    detectVerticalDragGestures { change, dragAmount ->
                        if (dragAmount < -6f && !pageState.expanded) {
                            change.consume()
                            pageState.expanded = true
                        } else if (dragAmount > 6f && pageState.expanded && pageState.scroll.value == 0) {
                            change.consume()
                            pageState.expanded = false
                        }
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                Modifier
                    .padding(top = 10.dp, bottom = 6.dp)
                    .size(width = 36.dp, height = 4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White.copy(alpha = 0.25f)),
            )
            Box(Modifier.fillMaxWidth().verticalScroll(pageState.scroll)) {
                content()
            }
        }
    }
}
