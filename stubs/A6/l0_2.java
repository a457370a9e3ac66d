// Stand-in for an R8-merged holder under the short name A6.l0_2: kotlin.comparisons' compareValues and
// compareBy, compose-ui's painterResource, foundation's LazyColumn / LazyRow (compiled parameter order,
// so the Java call (..., Composer, changed, defaults) lines up) and compose-ui-text's packed
// TextRange(start, end), the material SkipNext icon (b0) and Q, the cache field of a built Landscape icon,
// foundation's Image of an ImageBitmap (p, through BitmapImage.kt).
package A6;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextRangeKt;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class l0_2 {
    private l0_2() {
    }

    /** The Filled.Landscape icon once a caller has built it; null before. */
    public static ImageVector Q;

    /** Icons.Filled.SkipNext. */
    public static ImageVector b0() {
        return SkipNextKt.getSkipNext(Icons.Filled.INSTANCE);
    }

    /** compareValues(a, b), nulls first. */
    public static int O(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** compareBy(selectors...): by the first selector, ties by the next. */
    @SafeVarargs
    public static <T> Comparator<T> N(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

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

    /** painterResource(id). */
    public static Painter h0(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content). */
    public static void t(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content). */
    public static void u(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** TextRange(start, end) as its packed long. */
    public static long G(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}
