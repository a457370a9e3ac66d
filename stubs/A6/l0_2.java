// Stand-in for an R8-merged holder under the short name A6.l0_2: compose-ui-text's packed
// TextRange(start, end) and Q, the cache field of a built Landscape icon,
// foundation's Image of an ImageBitmap (p, through BitmapImage.kt).
package A6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextRangeKt;

public final class l0_2 {
    private l0_2() {
    }

    /** The Filled.Landscape icon once a caller has built it; null before. */
    public static ImageVector Q;

    /**
     * Image(bitmap, contentDescription, modifier, contentScale, alpha, colorFilter) at the default
     * alignment and filter quality. The defaults bits follow the compiled Image(bitmap,
     * contentDescription, modifier, alignment, contentScale, alpha, colorFilter, filterQuality):
     * bit 5 gives the default alpha (1), bit 6 no colour filter.
     */
    public static void p(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, Modifier modifier,
            androidx.compose.ui.layout.ContentScale contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter,
            Composer composer, int changed, int defaults) {
        BitmapImage.bitmapImage(bitmap, contentDescription, modifier, contentScale, (defaults & 32) != 0 ? 1.0f : alpha,
                (defaults & 64) != 0 ? null : colorFilter, composer, 0);
    }

    /** TextRange(start, end) as its packed long. */
    public static long G(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}
