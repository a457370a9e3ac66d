// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap (bitmap.asImageBitmap()) under the name the
// generated-art files construct it by (compose.canvas.Brush2 there, `new Brush2(bitmap)`): an ImageBitmap
// over an android.graphics.Bitmap.
package compose.bitmap

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class Brush(bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap()
