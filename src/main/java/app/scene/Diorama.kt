package app.scene

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.code.ui.PixelCanvas
import kotlinx.coroutines.delay
import java.time.LocalTime

/**
 * A small live scene in a card: [renderer] is drawn into a pixel canvas [level] pixels high (as wide
 * as the box's aspect asks), [fps] times a second, and the pixels are scaled up to fill [modifier]'s
 * box. The scene gets the running time and the hour of day, as the scene host hands them on. Lost
 * from the first commit; written from its caller (the engine room's Deck: level 200, 10 fps).
 */
@Composable
fun Diorama(renderer: SceneLayer, modifier: Modifier = Modifier, level: Int = 200, fps: Int = 10) {
    val size = remember { mutableStateOf(IntSize.Zero) }
    val frame = remember { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(renderer, size.value, level, fps) {
        val box = size.value
        if (box.width <= 0 || box.height <= 0) return@LaunchedEffect
        val h = level.coerceAtLeast(1)
        val w = (h.toLong() * box.width / box.height).toInt().coerceAtLeast(1)
        val canvas = PixelCanvas(w, h, 0)
        val start = System.nanoTime()
        val frameMs = 1000L / fps.coerceAtLeast(1)
        while (true) {
            val time = (System.nanoTime() - start) / 1_000_000_000.0
            val hour = LocalTime.now().let { it.hour + it.minute / 60.0 }
            runCatching { renderer.render(canvas, time, hour, null) }
            val pixels = IntArray(canvas.pixels.size) { canvas.pixels[it] or 0xff000000.toInt() }
            frame.value = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
            delay(frameMs)
        }
    }
    Canvas(modifier.onSizeChanged { size.value = it }) {
        frame.value?.let {
            drawImage(
                it.asImageBitmap(), srcOffset = IntOffset.Zero, srcSize = IntSize(it.width, it.height),
                dstSize = IntSize(this.size.width.toInt(), this.size.height.toInt()), filterQuality = FilterQuality.None,
            )
        }
    }
}
