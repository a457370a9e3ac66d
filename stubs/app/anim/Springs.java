// Adapter standing in for androidx.compose.animation.core.AnimationSpecKt.spring under the name
// app.anim.Springs: spring(dampingRatio, stiffness, visibilityThreshold, mask) is the default-argument
// bridge of spring (mask bit 0: default damping, bit 1: default stiffness, bit 2: no threshold).
package app.anim;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;

public final class Springs {
    private Springs() {
    }

    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return AnimationSpecKt.spring(
                (mask & 1) != 0 ? Spring.DampingRatioNoBouncy : dampingRatio,
                (mask & 2) != 0 ? Spring.StiffnessMedium : stiffness,
                (mask & 4) != 0 ? null : visibilityThreshold);
    }
}
