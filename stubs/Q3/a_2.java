// Stand-in for an R8-merged holder under the short name Q3.a_2: its field d is the private backing field of
// material-icons' Icons.Rounded.KeyboardArrowDown (`_keyboardArrowDown`), which the compiled now-playing page
// reads, builds when still null and fills.
package Q3;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {
    }

    /** The Rounded.KeyboardArrowDown icon once a caller has built it; null before. */
    public static ImageVector d;
}
