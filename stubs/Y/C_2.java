// Stands in for: androidx.compose.animation.core.EasingKt under its short name, the easings in
// declaration order (a = FastOutSlowInEasing, b = LinearOutSlowInEasing, c = FastOutLinearInEasing,
// d = LinearEasing).
package Y;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class C_2 {
    public static final Easing a = EasingKt.getFastOutSlowInEasing();
    public static final Easing b = EasingKt.getLinearOutSlowInEasing();
    public static final Easing c = EasingKt.getFastOutLinearInEasing();
    public static final Easing d = EasingKt.getLinearEasing();

    private C_2() {
    }
}
