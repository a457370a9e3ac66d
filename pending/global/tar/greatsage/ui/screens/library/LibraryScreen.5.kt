package global.tar.greatsage.ui.screens.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import global.tar.greatsage.ui.theme.spaceGrotesk

private val Ink = Color(0xFF141814)

private val Moss = Color(0xFF1F7A4D)

/** Tracks whether the reader layer's lifecycle owner is resumed (1) or not (0). */
private fun DisposableEffectScope.readerLayerResumeEffect(
    lifecycleOwner: LifecycleOwner,
    resumed: MutableLongState,
): DisposableEffectResult {
    // Any event other than ON_RESUME writes 0. Because addObserver replays the events up to the
    // current state, an owner that is already resumed ends at 1.
    val obs = LifecycleEventObserver { _, e ->
        resumed.longValue = if (e == Lifecycle.Event.ON_RESUME) 1L else 0L
    }
    lifecycleOwner.lifecycle.addObserver(obs)
    // Removing the observer on dispose stops later events from writing into state that has left
    // composition.
    return onDispose { lifecycleOwner.lifecycle.removeObserver(obs) }
}

@Composable
private fun HardPage(title: String, body: String, marked: Boolean) {
    // Re-splits only when body changes.
    val blocks = remember(body) { splitReadBlocks(body) }
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 28.dp, top = 28.dp, end = 28.dp, bottom = 140.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 24.dp),
                color = Ink,
                fontSize = 22.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.SemiBold,
                fontFamily = spaceGrotesk,
                lineHeight = 28.sp,
            )
        }
        blocks.forEachIndexed { index, para ->
            val isBullet = para.startsWith("- ") || para.startsWith("* ")
            // Drops the two-character marker; only bullet text is then trimmed, so plain
            // paragraphs keep their spacing.
            val inner = if (isBullet) para.drop(2) else para
            val clean = if (isBullet) inner.trim() else inner
            val text = if (isBullet) "•  $clean" else clean
            val last = index == blocks.lastIndex
            val size = if (isBullet) 19.sp else 20.sp
            val lh = if (isBullet) 30.sp else 34.sp
            val indent = if (isBullet) 8.dp else 0.dp
            val bottom = when {
                // The last block gets no gap; the column's 140 dp bottom padding supplies the end
                // space.
                last -> 0.dp
                isBullet -> 16.dp
                else -> 22.dp
            }
            // Ruled lines behind the text, one per text line, capped at 20.
            val ruled =
                if (marked) {
                    Modifier.drawBehind(
                        remember<DrawScope.() -> Unit>(isBullet) {
                            {
                                val linePx = lh.toPx()
                                // Always draws at least one rule, even for a block shorter than
                                // one line, and never more than 20.
                                val lines = (size.height / linePx).toInt().coerceIn(1, 20)
                                for (n in 0 until lines) {
                                    // Each rule sits at 0.86 of its line's height. With 34 px
                                    // lines, rules fall at about 29.2, 63.2 and 97.2 px.
                                    val y = (n + 0.86f) * linePx
                                    drawLine(
                                        color = Moss.copy(alpha = 0.28f),
                                        start = Offset(0f, y),
                                        end = Offset(size.width, y),
                                        strokeWidth = 2.2f,
                                    )
                                }
                            }
                        },
                    )
                } else {
                    Modifier
                }
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = indent, bottom = bottom)
                    .then(ruled),
                color = Ink,
                fontSize = size,
                fontWeight = FontWeight.Medium,
                fontFamily = spaceGrotesk,
                letterSpacing = 0.15.sp,
                lineHeight = lh,
            )
        }
    }
}
