@file:JvmName("PixelSceneKt")

package app.scene

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.code.ui.PixelCanvas
import java.time.LocalTime

/**
 * The pixel scene's sky as a view (used by its compiled restart call): the sky of the present hour
 * drawn with the scene helpers (gradient, stars, sun or moon) into a small frame shown pixel-sharp
 * across the width. Redrawn each minute it is recomposed in.
 */
@Composable
fun PixelSceneView(scene: PixelScene) {
    val now = LocalTime.now()
    val minute = now.hour * 60 + now.minute
    val bitmap = remember(scene, minute) {
        val width = 96
        val height = 54
        val horizon = height * 3 / 4
        val fb = PixelCanvas(width, height, 0)
        val sky = PixelScene.skyStateAt(minute / 60.0)
        PixelScene.drawSkyGradient(fb, sky, height, 8)
        PixelScene.drawStarsDefault(minute.toDouble(), horizon, 7, 16, fb, sky)
        PixelScene.drawSunOrMoon(fb, sky, horizon, 3)
        val argb = IntArray(width * height) { fb.pixels[it] or -0x1000000 }
        Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888).asImageBitmap()
    }
    Image(
        bitmap,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(96f / 54f),
        contentScale = ContentScale.FillBounds,
        filterQuality = FilterQuality.None,
    )
}
