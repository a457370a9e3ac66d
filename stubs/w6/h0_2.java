// Stand-in for an R8-merged holder under the short name w6.h0_2: its field a is the private backing field of
// material-icons' Icons.Rounded.VolumeDown (`_volumeDown`), which the compiled now-playing page reads, builds
// when still null and fills.
package w6;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class h0_2 {
    private h0_2() {
    }

    /** The Rounded.VolumeDown icon once a caller has built it; null before. */
    public static ImageVector a;
}
