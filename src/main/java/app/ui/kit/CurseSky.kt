@file:JvmName("CurseSkyKt")

package app.ui.kit

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.code.ui.PixelCanvas
import app.dashboard.CurseUiState
import app.dialog.SkyRenderer
import app.ui.screens3.DaysProgressCoroutine
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope

/**
 * The curse screen's sky (used by its restart, RecomposeWrapperLambda kind 7): the run's progress is
 * handed to the renderer (DaysProgressCoroutine: night blend from the days run, the first hour's
 * beam), then the renderer's scene of the present hour is drawn into a small frame shown pixel-sharp
 * across the width. Redrawn each minute of the run it is recomposed in.
 */
@Composable
fun curseContent(sky: SkyRenderer, state: CurseUiState) {
    LaunchedEffect(state.liveRunSeconds, state.blastAtMs, state.state) {
        (DaysProgressCoroutine(state, sky, true, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    val now = LocalTime.now()
    val minute = now.hour * 60 + now.minute
    val bitmap = remember(sky, minute, state.liveRunSeconds / 60, state.blastAtMs) {
        // 216 wide: the renderer places x in -1..1 at 108 +- 92; 240 high holds its horizon (214).
        val width = 216
        val height = 240
        val fb = PixelCanvas(width, height, 0)
        sky.render(fb, System.currentTimeMillis() / 1000.0, minute / 60.0, null)
        val argb = IntArray(width * height) { fb.pixels[it] or -0x1000000 }
        Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888).asImageBitmap()
    }
    Image(
        bitmap,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(216f / 240f),
        contentScale = ContentScale.FillBounds,
        filterQuality = FilterQuality.None,
    )
}
