// Stands in for: androidx.compose.foundation.layout.Arrangement under its short name, fields in the
// object's declaration order (a = Start, b = End, c = Top, d = Bottom, e = Center, f = SpaceEvenly,
// g = SpaceBetween, i = SpaceAround) and h(float) = spacedBy(Dp).
package e0;

import androidx.compose.foundation.layout.Arrangement;

public final class m_2 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical d = Arrangement.INSTANCE.getBottom();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceEvenly();
    public static final Arrangement.HorizontalOrVertical g = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.HorizontalOrVertical i = Arrangement.INSTANCE.getSpaceAround();

    private m_2() {
    }

    public static Arrangement.HorizontalOrVertical h(float space) {
        return compat.compose.LayoutKt.spacedBy(space);
    }
}
