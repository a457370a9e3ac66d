/*
 * Holds a single static list of five fixed path strings; the class has no instance members and is
 * only a holder for that constant.
 */
package app.ui.evolution;

import java.util.List;
import kotlin.collections.CollectionsKt;


// Fixed SVG path data, one closed outline per entry.
public abstract class PathData {
    /**
     * Each entry begins with M, continues with L segments and ends with Z, so it is drawn as its
     * own closed shape in list order.
     */
    public static final List starPaths = CollectionsKt.listOf(new String[]{"M 60.248 34.782 L 72.834 23.449 L 97.353 31.416 L 94.226 16.703 L 69.706 8.736 L 48.008 28.274 Z", "M 69.700 50.542 L 84.368 59.010 L 84.368 84.791 L 97.394 77.270 L 97.394 51.489 L 72.108 36.890 Z", "M 57.632 64.402 L 54.111 80.969 L 29.592 88.935 L 40.770 99.000 L 65.289 91.033 L 71.360 62.473 Z", "M 40.721 57.208 L 23.878 58.979 L 8.724 38.121 L 2.606 51.862 L 17.760 72.720 L 46.798 69.667 Z", "M 42.337 38.901 L 35.449 23.429 L 50.602 2.572 L 35.643 1.000 L 20.490 21.857 L 32.366 48.531 Z"});
}
