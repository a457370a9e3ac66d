// Stand-in for an R8-merged holder under the short name u8.b_2: a0 = the cache field of a built
// Repeat icon (null until a caller has built it).
package u8;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class b_2 {
    private b_2() {
    }

    public static ImageVector a0;
}
