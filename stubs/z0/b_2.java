// Stands in for: androidx.compose.ui.Alignment.Companion's constants under their short names,
// in the companion's declaration order (Q = TopStart ... Y = BottomEnd, Z = Top, a0 = CenterVertically,
// b0 = Bottom, c0 = Start, d0 = CenterHorizontally, e0 = End), plus the readable names some files use.
package z0;

import androidx.compose.ui.Alignment;

public final class b_2 {
    public static final Alignment Q = Alignment.Companion.getTopStart();
    public static final Alignment R = Alignment.Companion.getTopCenter();
    public static final Alignment S = Alignment.Companion.getTopEnd();
    public static final Alignment T = Alignment.Companion.getCenterStart();
    public static final Alignment U = Alignment.Companion.getCenter();
    public static final Alignment V = Alignment.Companion.getCenterEnd();
    public static final Alignment W = Alignment.Companion.getBottomStart();
    public static final Alignment X = Alignment.Companion.getBottomCenter();
    public static final Alignment Y = Alignment.Companion.getBottomEnd();
    public static final Alignment.Vertical Z = Alignment.Companion.getTop();
    public static final Alignment.Vertical a0 = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical b0 = Alignment.Companion.getBottom();
    public static final Alignment.Horizontal c0 = Alignment.Companion.getStart();
    public static final Alignment.Horizontal d0 = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal e0 = Alignment.Companion.getEnd();
    public static final Alignment.Vertical Top = Z;
    public static final Alignment.Vertical CenterVertically = a0;
    public static final Alignment.Horizontal CenterHorizontally = d0;

    private b_2() {
    }
}
