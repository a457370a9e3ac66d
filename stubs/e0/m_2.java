// Stands in for: androidx.compose.foundation.layout.Arrangement under its short name
// (h(float) = spacedBy(Dp)).
package e0;

import androidx.compose.foundation.layout.Arrangement;

public final class m_2 {
    private m_2() {
    }

    public static Arrangement.HorizontalOrVertical h(float space) {
        return compat.compose.LayoutKt.spacedBy(space);
    }
}
