// Stand-in for foundation's Image(bitmap: ImageBitmap, ...) as A6.l0_2.p calls it: the real Image
// with an ImageBitmap takes a FilterQuality value class, so its JVM name is mangled and Java cannot
// spell it; this hands on to it with the default alignment and filter quality.
@file:JvmName("BitmapImage")
package A6

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
fun bitmapImage(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?) {
    Image(bitmap, contentDescription, modifier, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter)
}
